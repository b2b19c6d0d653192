// Stand-in for the ironSource SDK, which is not served here: only the members the app calls.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(IronSourceError ironSourceError);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdShowFailed(IronSourceError ironSourceError);

    void onInterstitialAdClicked();

    void onInterstitialAdShowSucceeded();
}
