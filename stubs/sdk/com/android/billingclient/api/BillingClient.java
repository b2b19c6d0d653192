// Stand-in for Play Billing, which is not served here: only the members the app calls. It
// answers unpaid: the user owns nothing, and a purchase flow ends cancelled by the user. Only a
// test's own call that adds to ownedForTest gives it a purchase: the user owns those skus, and a
// flow for one of them completes; only a test that sets unavailableForTest makes the service
// unreachable. Every answer is posted to the main looper, never run inside the call.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * For tests only: the skus the user owns. Nothing else adds to it.
     */
    public static final List<String> ownedForTest = new ArrayList<>();
    /**
     * For tests only: the billing service can't be reached, so a connection fails to set up.
     */
    public static boolean unavailableForTest;
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        int code = unavailableForTest ? BillingResponseCode.BILLING_UNAVAILABLE : BillingResponseCode.OK;
        MAIN.post(() -> listener.onBillingSetupFinished(new BillingResult(code)));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : ownedForTest) {
            purchases.add(new Purchase(sku));
        }
        MAIN.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        MAIN.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.skuDetails.sku;
        boolean bought = ownedForTest.contains(sku);
        MAIN.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(bought ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED),
                bought ? Collections.singletonList(new Purchase(sku)) : null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without checks here; Play Billing's build() throws when no listener is set or
         * enablePendingPurchases() was not called.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
