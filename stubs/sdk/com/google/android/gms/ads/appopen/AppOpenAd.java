// Stand-in for the Mobile Ads SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandIn;

public class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            AppOpenAdLoadCallback callback) {
        StandIn.load(adUnitId, () -> callback.onAdLoaded(new AppOpenAd()), callback::onAdFailedToLoad);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
