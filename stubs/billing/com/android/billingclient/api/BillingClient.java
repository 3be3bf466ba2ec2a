/*
 * Stand-in for Google Play Billing, which no registry serves: only the members that SubFragment
 * calls. It connects at once and answers product queries from billing-catalogue.properties.
 * launchBillingFlow answers OK and makes no purchase: the store answers unpaid. Only a test's own
 * call to purchasesUpdated hands the app's PurchasesUpdatedListener a result.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    /**
     * Static, so each build() replaces the one listener purchasesUpdated calls; Play Billing keeps
     * a listener per client.
     */
    private static PurchasesUpdatedListener lastListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored in this stub; Play Billing's builder keeps it to reach the Play
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A no-op in this stub, unlike Play Billing, where it turns on pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            lastListener = listener;
            return new BillingClient();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        handler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        Properties catalogue = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("/billing-catalogue.properties")) {
            catalogue.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            String price = catalogue.getProperty(product.productId);
            if (price != null && product.productType.equals(ProductType.SUBS)) {
                details.add(new ProductDetails(product.productId, price));
            }
        }
        handler.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * For tests only: the store's answer to a purchase flow, handed to the last client's listener.
     */
    public static void purchasesUpdated(BillingResult result, List<Purchase> purchases) {
        lastListener.onPurchasesUpdated(result, purchases);
    }

}
