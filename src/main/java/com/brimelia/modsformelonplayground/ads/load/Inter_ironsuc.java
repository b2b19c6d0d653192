package com.brimelia.modsformelonplayground.ads.load;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.brimelia.modsformelonplayground.main.MainActivity;

/**
 * Singleton wrapper around the static IronSource interstitial calls.
 */
public class Inter_ironsuc {
    public AdsCloseadmob adcloseironoure;

    private static Inter_ironsuc inter_ironsuc;

    public static Inter_ironsuc getInter_ironsuc() {
        if (inter_ironsuc == null) {
            inter_ironsuc = new Inter_ironsuc();
        }
        return inter_ironsuc;
    }
    /**
     * Set by the first ready event and never cleared in this class, so canShowInteriron stays true
     * after that.
     */
    public boolean isReloaded = false;

    public void load_id(Activity activity) {
        // The app key is read from MainActivity.id_ironsuc, so it must be set before this call.
        IronSource.init(activity, MainActivity.id_ironsuc);
        IronSource.setMetaData("AdMob_TFCD", "true");
        IronSource.setMetaData("AdMob_MaxContentRating", "MAX_AD_CONTENT_RATING_G");
        IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                isReloaded = true;
            }

            /**
             * Called when an Interstitial load attempt fails.
             *
             * @param ironSourceError The IronSourceError which indicates the reason why Ad has failed to load
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            /**
             * Called when an Interstitial has opened.
             */
            @Override
            public void onInterstitialAdOpened() {

            }

            /**
             * Called each time an Interstitial window has been closed.
             */
            @Override
            public void onInterstitialAdClosed() {
                // Notifies the caller before requesting the next interstitial.
                adcloseironoure.onAdClosed();
                IronSource.loadInterstitial();
            }

            /**
             * Called each time an attempt to show an Interstitial has failed.
             *
             * @param ironSourceError The IronSourceError which indicates the reason why AD have failed to be shown
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // A show failure is handled like a close so the caller continues; a new load is
                // requested.
                adcloseironoure.onAdClosed();
                IronSource.loadInterstitial();
            }

            /**
             * Called each time the end user has clicked on an Interstitial ad.
             */
            @Override
            public void onInterstitialAdClicked() {

            }

            /**
             * Called each time an Interstitial ad has successfully shown.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {

            }
        });
    }

    public void Showinterironsur(AdsCloseadmob dishmiss) {
        // A later call replaces this, so only the most recent caller receives the close or failure
        // callback.
        this.adcloseironoure = dishmiss;
        IronSource.showInterstitial();
    }


    public boolean canShowInteriron() {
        return isReloaded;
    }
}
