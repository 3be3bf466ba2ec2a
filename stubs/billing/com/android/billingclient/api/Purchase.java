/*
 * Stand-in for Google Play Billing (no registry serves it): see BillingClient.
 */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    private final List<String> skus;

    /**
     * Play Billing builds a Purchase from purchase JSON and a signature instead.
     */
    public Purchase(List<String> skus) {
        this.skus = skus;
    }

    public List<String> getSkus() {
        return skus;
    }

}
