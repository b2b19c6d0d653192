/*
 * Initialises the ads helper at process start and keeps the last started activity through activity
 * callbacks, so the process ON_START can show an app-open ad over it. Each foreground shows the ad
 * loaded during the one before and then loads the next, so the first foreground after launch only
 * loads.
 */
package com.brimelia.modsformelonplayground.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.brimelia.modsformelonplayground.ads.load.AdmobHelp;

/**
 * Starts the ads SDK and shows an app-open ad each time the app comes to the foreground.
 * ProcessLifecycleOwner reaches onMoveToForeground through MainApplicition_LifecycleAdapter.
 */
public class MainApplicition extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set by the load callback and cleared after showing or when loading fails; null means there
     * is nothing to show.
     */
    private AppOpenAd appOpenAd;
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        AdmobHelp.getInstance().unit(this);
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Shows the loaded ad over the current activity, if there is one, and loads the next. Nothing
     * happens while the settings name no app-open unit.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        if (MainActivity.open_admob == null) {
            return;
        }
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            // Cleared at once so the same ad is not shown again; a new one comes only from the
            // load below.
            appOpenAd = null;
        }
        // The result arrives later, asynchronously, and is kept for the next foreground.
        AppOpenAd.load(this, MainActivity.open_admob, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        appOpenAd = null;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Checked by identity so destroying an older activity leaves a newer current one in place,
        // while a destroyed current activity is not kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
