/*
 * Callback the ad helpers run when control returns to the caller, whether or not an ad was shown.
 */
package com.brimelia.modsformelonplayground.ads.load;

public interface AdsCloseadmob {
    void onAdClosed();

}
