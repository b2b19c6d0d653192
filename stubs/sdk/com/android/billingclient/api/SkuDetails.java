// Stand-in for Play Billing, which is not served here: only the members the app calls.
package com.android.billingclient.api;

public class SkuDetails {
    final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
