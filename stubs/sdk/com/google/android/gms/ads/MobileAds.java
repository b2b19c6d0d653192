// Stand-in for the Mobile Ads SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandIn.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
