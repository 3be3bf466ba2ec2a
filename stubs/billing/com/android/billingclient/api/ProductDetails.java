/*
 * Stand-in for Google Play Billing (no registry serves it): see BillingClient.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * A subscription with one offer of one pricing phase.
 */
public class ProductDetails {

    private final String productId;
    private final SubscriptionOfferDetails offer;

    ProductDetails(String productId, String formattedPrice) {
        this.productId = productId;
        this.offer = new SubscriptionOfferDetails(productId + ":offer", formattedPrice);
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Always a one-element list in this stub; Play Billing's gives null for products that are not
     * subscriptions and may list several offers.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return Collections.singletonList(offer);
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, String formattedPrice) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(new PricingPhase(formattedPrice));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final PricingPhase phase;

        PricingPhases(PricingPhase phase) {
            this.phase = phase;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(phase);
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

}
