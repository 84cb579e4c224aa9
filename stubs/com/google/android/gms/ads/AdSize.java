package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdSize: only its height (dp, negative: automatic) is used. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }
}
