// Stand-in for the ironSource SDK, which is not served here: only the members the app calls.
// A load succeeds once init was given a non-empty app key and fails otherwise; a show plays a
// loaded interstitial once. Every callback is posted to the main looper, never run inside the
// call, and reaches the listener set by then. A show logs under the tag Ads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String appKey;
    private static InterstitialListener listener;
    private static boolean ready;

    public static void init(Activity activity, String key) {
        appKey = key;
    }

    /**
     * Metadata is ignored here, unlike ironSource.
     */
    public static void setMetaData(String key, String value) {
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        boolean loads = appKey != null && !appKey.isEmpty();
        MAIN.post(() -> {
            ready = loads;
            if (listener == null) {
                return;
            }
            if (loads) {
                listener.onInterstitialAdReady();
            } else {
                listener.onInterstitialAdLoadFailed(new IronSourceError(509, "No app key"));
            }
        });
    }

    public static void showInterstitial() {
        boolean shows = ready;
        ready = false;
        MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            if (!shows) {
                listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
                return;
            }
            Log.i("Ads", "IronSource interstitial shown");
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            // Closed comes at once here; the SDK waits for the user.
            listener.onInterstitialAdClosed();
        });
    }
}
