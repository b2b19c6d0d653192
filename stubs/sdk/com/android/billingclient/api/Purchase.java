// Stand-in for Play Billing, which is not served here: only the members the app calls.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }
}
