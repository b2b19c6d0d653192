/*
 * Loads and shows one AdMob interstitial at a time through a lazily created shared instance. unit
 * initializes the SDK. load_id stores the activity, requests an ad with MainActivity.inter_admod
 * and keeps the result in mInterstitialAd. showinterAdmob shows that ad only when one is loaded
 * and more than TimeReload ms have passed since the last show; otherwise it calls the callback at
 * once. After a dismissal or a failed show, the stored callback runs and load_id fetches the next
 * ad, so load_id must have run before anything can be shown.
 */
package com.brimelia.modsformelonplayground.ads.load;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brimelia.modsformelonplayground.main.MainActivity;

public class AdmobHelp {
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    private AdsCloseadmob adsCloseadmob;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdmobHelp instance;

    public static AdmobHelp getInstance() {
        if (instance == null) {
            instance = new AdmobHelp();
        }
        return instance;
    }

    /**
     * Set by load_id and used by showinterAdmob as the activity the ad is shown over; the context
     * given to load_id must be an Activity, or the cast throws ClassCastException.
     */
    private Activity activity;
    /**
     * Minimum gap in milliseconds between two shows, compared with timeLoad; it is separate from
     * AdsHelp.TimeReload and its own timeLoad.
     */
    public static long TimeReload = 15000;

    public void load_id(Context context) {

        activity = (Activity) context;
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, MainActivity.inter_admod, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Holding the ad here makes canshowInteradmmob return true until the ad is
                        // shown or a later load fails.
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The caller's callback runs before the next load starts; that
                                // load reuses the same context, so the stored activity stays the
                                // same.
                                adsCloseadmob.onAdClosed();
                                load_id(context);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                adsCloseadmob.onAdClosed();
                                load_id(context);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad appears, so a show call made while it
                                // is on screen takes the no-ad branch and runs its callback
                                // directly.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // Nothing here retries; another ad comes only from a later load_id call.
                        mInterstitialAd = null;
                    }
                });

    }
    public void unit(Context context){
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
    /**
     * Time in ms of the last show; it starts at 0, so the first call always passes the time check.
     */
    public static long timeLoad;
    public void showinterAdmob(AdsCloseadmob adsCloseadmob) {
        // With TimeReload 15000 and timeLoad 200000, a call at 210000 gives 215000 >= 210000, so
        // the callback runs with no ad.
        if (timeLoad + TimeReload >= System.currentTimeMillis()) {
            adsCloseadmob.onAdClosed();

        } else if (mInterstitialAd != null) {
            // Kept so the full-screen callbacks can notify this caller when the ad closes or fails
            // to show.
            this.adsCloseadmob = adsCloseadmob;


            mInterstitialAd.show(activity);
            // Stamped once show is requested, not when the ad closes.
            timeLoad =System.currentTimeMillis();
        } else {
            adsCloseadmob.onAdClosed();
        }

    }
    /**
     * AdsHelp checks this before routing a show to AdMob.
     */
    public boolean canshowInteradmmob() {
        return mInterstitialAd != null;
    }

    /**
     * Places a large banner with the given unit in holder, as Home places its banner; nothing when
     * the unit is null.
     */
    public static void banner(ViewGroup holder, String unitId) {
        // Each call adds a new AdView, so two calls on the same holder add two banners.
        if (unitId != null) {
            AdView adView = new AdView(holder.getContext());
            adView.setAdSize(AdSize.LARGE_BANNER);
            adView.setAdUnitId(unitId);
            holder.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
