// Part of the stand-in for the Mobile Ads SDK, which is not served here: a full-screen ad that,
// when shown, logs "<ad> shown over <activity>" under the tag Ads, reports it was shown and then
// that the user dismissed it, each posted to the main looper. An ad shows once, over an activity
// that is not finishing; a second show, or one over a finishing activity, fails.
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        StandIn.post(() -> {
            if (again || activity == null || activity.isFinishing()) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError("The ad can not be shown"));
                }
                return;
            }
            Log.i("Ads", getClass().getSimpleName() + " shown over " + activity.getClass().getSimpleName());
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                StandIn.post(callback::onAdDismissedFullScreenContent);
            }
        });
    }
}
