// Stand-in for the Mobile Ads SDK, which is not served here: a banner that shows a plain block
// with the word "Ad" once a load for a non-empty unit id succeeds.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        StandIn.load(adUnitId, () -> {
            setBackgroundColor(Color.LTGRAY);
            setTextColor(Color.BLACK);
            setText("Ad");
            setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        }, error -> { });
    }
}
