/*
 * Wraps Play Billing for subscriptions. Both public entry points go through connect, which builds
 * a new client, stores it in billingClient and runs a step once setup succeeds: configPurchase's
 * step queries owned subscriptions, while purchase's step looks up the sku and launches the
 * billing flow, whose outcome arrives in the purchases-updated listener. Either path feeds
 * checkRegisted, which only ever sets isRegisted to true, and then calls onSuccess; failed setup
 * and lost connections go to disConnected.
 */
package com.brimelia.modsformelonplayground.inapp;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * Subscription state over Play Billing. isRegisted is true once one of the checked subscriptions
 * is owned.
 */
public class InAppUtil {
    public static boolean isRegisted;
    /**
     * Replaced on each connect; the steps read it when they run, after the new client has been
     * assigned.
     */
    private static BillingClient billingClient;

    public interface ConnectSuccessListener {
        void onSuccess();

        void disConnected();
    }

    /**
     * Queries the user's subscriptions, sets isRegisted when one of subs is owned, then calls
     * onSuccess.
     */
    public static void configPurchase(Activity activity, ConnectSuccessListener listener, List<String> subs) {
        // Purchase updates are ignored here through a no-op listener; only the query result
        // matters.
        connect(activity, listener, (result, purchases) -> { }, () ->
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, purchases) -> {
                    checkRegisted(purchases, subs);
                    listener.onSuccess();
                }));
    }

    /**
     * Runs the purchase flow for the subscription sku; onSuccess comes when the flow ends, with
     * isRegisted set when it was bought.
     */
    public static void purchase(Activity activity, String sku, ConnectSuccessListener listener) {
        List<String> subs = Collections.singletonList(sku);
        connect(activity, listener, (result, purchases) -> {
            // A cancel or error still calls onSuccess with the flag unchanged, and Inapp_Activty
            // then decides from the flag.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                checkRegisted(purchases, subs);
            }
            listener.onSuccess();
        }, () -> billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(subs).setType(BillingClient.SkuType.SUBS).build(),
                (result, details) -> {
                    // No details for the sku means no flow is launched and onSuccess comes at
                    // once.
                    if (details == null || details.isEmpty()) {
                        listener.onSuccess();
                    } else {
                        billingClient.launchBillingFlow(activity,
                                BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build());
                    }
                }));
    }

    private static void connect(Activity activity, ConnectSuccessListener listener,
                                PurchasesUpdatedListener updated, Runnable connected) {
        // The Billing library's builder refuses to build without enablePendingPurchases.
        billingClient = BillingClient.newBuilder(activity).setListener(updated).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    connected.run();
                } else {
                    listener.disConnected();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                listener.disConnected();
            }
        });
    }

    /**
     * Sets the flag when any sku of any purchase is in subs: a purchase listing mods_1week matches
     * subs of [mods_1week]; no match leaves the flag as it was.
     */
    private static void checkRegisted(List<Purchase> purchases, List<String> subs) {
        for (Purchase purchase : purchases) {
            for (String sku : purchase.getSkus()) {
                if (subs.contains(sku)) {
                    isRegisted = true;
                }
            }
        }
    }
}
