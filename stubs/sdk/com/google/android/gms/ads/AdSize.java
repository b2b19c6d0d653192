// Stand-in for the Mobile Ads SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    final int height;

    /**
     * Width is dropped here, unlike the SDK.
     */
    public AdSize(int width, int height) {
        this.height = height;
    }
}
