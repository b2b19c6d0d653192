/*
 * Chooses which interstitial to show. Within TimeReload ms of the last show it skips; otherwise it
 * tries IronSource, then AdMob, each gated by its flag and readiness. finish is either handed to
 * the chosen network or called at once.
 */
package com.brimelia.modsformelonplayground.ads.load;

public class AdsHelp {
    public boolean isShowIron = true;
    public boolean isShowAdsAdmob = true;
    public static long TimeReload = 12000;
    public static long timeLoad;
    private static AdsHelp instance;


    public static AdsHelp getInstance() {
        if (instance == null) {
            instance = new AdsHelp();
        }
        return instance;
    }

    public void showInterstitialAd(AdsCloseadmob finish) {
        // With TimeReload 12000 and a show at 100000 ms, any call up to 112000 runs finish
        // directly.
        if (timeLoad + TimeReload >= System.currentTimeMillis()) {
            finish.onAdClosed();

        } else if (isShowIron && Inter_ironsuc.getInter_ironsuc().canShowInteriron()) {
            Inter_ironsuc.getInter_ironsuc().Showinterironsur(finish);
            timeLoad =System.currentTimeMillis();
        } else if (isShowAdsAdmob && AdmobHelp.getInstance().canshowInteradmmob()) {
            AdmobHelp.getInstance().showinterAdmob(finish);
            timeLoad =System.currentTimeMillis();
        } else {
            finish.onAdClosed();
        }

    }

}
