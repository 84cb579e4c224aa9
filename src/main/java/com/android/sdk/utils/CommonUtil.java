package com.android.sdk.utils;

import android.content.Context;

public final class CommonUtil {

    /**
     * Returns text as it is: by the owner's rule no decoder of the SDK's hidden encoding is
     * written, so the remote "config" value is plain JSON.
     */
    public static String decodeParams(Context context, String text) {
        return text;
    }

    private CommonUtil() {
    }
}
