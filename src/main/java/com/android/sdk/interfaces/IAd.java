package com.android.sdk.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.client.AdListener;

import org.json.JSONObject;

/**
 * One ad slot of one platform, as BaseAdModule drives it. Its events go to the AdListener given to
 * onCreate.
 */
public interface IAd {

    void onCreate(Context context, String platform, String adType, String tag, JSONObject conf, AdListener listener);

    void load();

    void show();

    String getPlatform();

    String getAdType();

    boolean isAvailable();

    void onStart();

    void onResume(Activity activity);

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
