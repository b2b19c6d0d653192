// Part of the stand-in for the Mobile Ads SDK, which is not served here. A load succeeds for a
// non-empty unit id and fails otherwise; every callback is posted to the main looper, never run
// inside the call, as the SDK does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void load(String unitId, Runnable loaded, Consumer<LoadAdError> failed) {
        if (unitId != null && !unitId.isEmpty()) {
            post(loaded);
        } else {
            post(() -> failed.accept(new LoadAdError("No fill: empty ad unit id")));
        }
    }
}
