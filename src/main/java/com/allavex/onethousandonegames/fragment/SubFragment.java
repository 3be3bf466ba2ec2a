/*
 * Shows the subscription plans offered by the app's own API, prices them through Google Play
 * Billing and runs the purchase flow for the plan the user picks. The REST response fills
 * subsList, which drives both the Play product-details query and the adapter rows. Prices and
 * ProductDetails meet in productDetailsMap, keyed by Play product id. Purchase results come back
 * through the billing listener, which records the subscription in SharedPref. After a one-second
 * delay, the screen shows either the not-subscribed layout or the subscribed layout, based on that
 * flag.
 */
package com.allavex.onethousandonegames.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.allavex.onethousandonegames.R;
import com.allavex.onethousandonegames.activities.PrivacyActivity;
import com.allavex.onethousandonegames.adapters.AdapterSubs;
import com.allavex.onethousandonegames.databases.prefs.SharedPref;
import com.allavex.onethousandonegames.models.Subs;
import com.allavex.onethousandonegames.rests.ApiInterface;
import com.allavex.onethousandonegames.rests.RestAdapter;
import com.allavex.onethousandonegames.utils.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Three async sources feed one list: the API request, the billing connection and the product
 * query. Whichever finishes last decides when prices appear.
 */
public class SubFragment extends Fragment {
    private static final String TAG = "SubFragment";
    ProgressBar progressBarSubs;
    TextView privaryButton;
    RelativeLayout continueButton;
    List<Subs> subsList = new ArrayList<>();
    SharedPref sharedPref;
    private AdapterSubs adapterSubs;
    RecyclerView rv_plans;
    /**
     * Holds the API subscription started by requestSubsApi.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private BillingClient billingClient;
    private Activity activity;
    /**
     * Filled only by fetchProductDetailsFromGooglePlay. initiatePurchase needs an entry here, or
     * it refuses to start a purchase.
     */
    private Map<String, ProductDetails> productDetailsMap = new HashMap<>();

    private Subs selectedSubscription;


    LinearLayout noSubLayout;
    LinearLayout yesSubs;
    /**
     * Kept so the no-item and failed views can be looked up after onCreateView has returned.
     */
    View view;

    /**
     * Receives the outcome of every billing flow started by initiatePurchase. On OK with a
     * non-null list, each purchase that carries at least one SKU is passed to handlePurchase. A
     * cancel and other errors only show a toast; the error toast appends the billing debug message
     * to the string resource.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                List<String> skus = purchase.getSkus();
                if (skus != null && !skus.isEmpty()) {
                    String sku = skus.get(0);
                    Log.d(TAG, "Purchase successful for sku: " + sku);
                    handlePurchase(purchase);
                } else {
                    Log.e(TAG, "No SKU found in purchase");
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(activity, R.string.purchaseCancel, Toast.LENGTH_SHORT).show();
            Log.d(TAG, "Purchase canceled by user");
        } else {
            Toast.makeText(activity, getString(R.string.purchaseError) + billingResult.getDebugMessage(), Toast.LENGTH_LONG).show();
            Log.e(TAG, "Purchase error: " + billingResult.getDebugMessage());
        }
    };

    public SubFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate in the fragment lifecycle, so activity is already set when
        // the billing client is built from it.
        setupBillingClient();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_subs, container, false);
        // sharedPref must exist before requestSubsApi, which reads the base URL from it.
        sharedPref = new SharedPref(activity);

        // The result is delivered on the main thread after onCreateView returns, so adapterSubs
        // and rv_plans below are assigned before displayApiResult uses them.
        requestSubsApi();

        privaryButton = view.findViewById(R.id.privaryButton);
        progressBarSubs = view.findViewById(R.id.progressBarSubs);
        continueButton = view.findViewById(R.id.continueButton);
        noSubLayout = view.findViewById(R.id.noSubLayout);
        yesSubs = view.findViewById(R.id.yesSubs);

        privaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                startActivity(intent);
            }
        });

        // Runs on every view creation and again in onResume, so the subscribed or not-subscribed
        // layout always matches the stored flag.
        refresh();

        rv_plans = view.findViewById(R.id.rv_plans);
        rv_plans.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_plans.setLayoutManager(linearLayoutManager);

        // Starts empty; rows appear only once displayApiResult or updateSubsPriceDisplay hands
        // over subsList.
        adapterSubs = new AdapterSubs(activity, new ArrayList<>());
        rv_plans.setAdapter(adapterSubs);
        // Picking a row stores the plan and enables the continue button. Only the last pick
        // counts.
        adapterSubs.setOnItemClickListener((view, obj, position) -> {
            selectedSubscription = obj;

            continueButton.setAlpha(1.0f);
            continueButton.setEnabled(true);
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any row is chosen does nothing.
                if (selectedSubscription != null) {
                    String productId = selectedSubscription.getGp_id();
                    Log.d(TAG, "Subscription selected: " + productId);
                    initiatePurchase(productId);
                }
            }
        });

        return view;
    }

    private void refresh() {
        progressBarSubs.setVisibility(View.VISIBLE);
        // After a fixed 1000 ms the progress bar is hidden and exactly one of the two layouts is
        // made visible.
        new Handler().postDelayed(() -> {
            progressBarSubs.setVisibility(View.GONE);
            if (!sharedPref.isSubscribed()) {
                progressBarSubs.setVisibility(View.GONE);
                noSubLayout.setVisibility(View.VISIBLE);
                yesSubs.setVisibility(View.GONE);
            } else {
                progressBarSubs.setVisibility(View.GONE);
                yesSubs.setVisibility(View.VISIBLE);
                noSubLayout.setVisibility(View.GONE);
            }
        }, 1000);
    }

    private void setupBillingClient() {
        // Pending purchases are enabled, and all purchase results are routed to
        // purchasesUpdatedListener.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "Billing client setup finished successfully");
                    // If the connection succeeds before the API list has arrived, subsList is
                    // still empty and the fetch returns early. displayApiResult calls it again
                    // once the list is loaded.
                    fetchProductDetailsFromGooglePlay();
                } else {
                    Log.e(TAG, "Billing client setup error: " + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.w(TAG, "Billing service disconnected, trying to reconnect");
            }
        });
    }

    /**
     * Builds one SUBS product query per plan from its Play id, so three plans give a three-product
     * query.
     */
    private void fetchProductDetailsFromGooglePlay() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        for (Subs sub : subsList) {
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sub.getGp_id())
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
            );
        }

        // Querying with an empty product list is skipped entirely; the map keeps its earlier
        // contents.
        if (productList.isEmpty()) {
            Log.w(TAG, "Product list is empty, cannot fetch product details");
            return;
        }

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
                // Cleared first, so products missing from the new answer no longer count as
                // purchasable.
                productDetailsMap.clear();

                Log.d(TAG, "Product details retrieved: " + productDetailsList.size());

                for (ProductDetails productDetail : productDetailsList) {
                    productDetailsMap.put(productDetail.getProductId(), productDetail);

                    // Fixed fallback text used when a product has no offers.
                    String price = "Fiyat bulunamadı";
                    if (productDetail.getSubscriptionOfferDetails() != null && !productDetail.getSubscriptionOfferDetails().isEmpty()) {
                        // The price is taken from the first offer's first pricing phase. If that
                        // offer starts with a trial phase, the trial's price is what gets shown.
                        ProductDetails.PricingPhase pricingPhase = productDetail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0);
                        price = pricingPhase.getFormattedPrice();
                    }

                    Log.d(TAG, "Product detail: " + productDetail.getProductId() + " Price: " + price);
                }

                // Runs inside the billing callback and touches the adapter. It relies on this
                // callback being delivered on the main thread.
                updateSubsPriceDisplay();
            } else {
                Log.e(TAG, "Failed to query product details: " + billingResult.getDebugMessage());
            }
        });
    }

    private void updateSubsPriceDisplay() {
        for (Subs sub : subsList) {
            // A plan whose Play id got no product details keeps its earlier localized price and is
            // only logged.
            ProductDetails productDetail = productDetailsMap.get(sub.getGp_id());
            if (productDetail != null) {
                String price = "Fiyat bulunamadı";

                if (productDetail.getSubscriptionOfferDetails() != null && !productDetail.getSubscriptionOfferDetails().isEmpty()) {
                    ProductDetails.PricingPhase pricingPhase = productDetail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0);
                    price = pricingPhase.getFormattedPrice();
                }

                sub.setLocalizedPrice(price);
                Log.d(TAG, "Set price for sub " + sub.getGp_id() + ": " + price);
            } else {
                Log.w(TAG, "No product details found for sub " + sub.getGp_id());
            }
        }
        // Hands the same subsList instance back to the adapter, now with prices set.
        adapterSubs.setListData(subsList);
    }

    private void initiatePurchase(String productId) {
        // Three guards, each with its own toast: an empty id, no queried details, or a product
        // without subscription offers.
        if (productId == null || productId.isEmpty()) {
            Toast.makeText(activity, R.string.subsInvalid, Toast.LENGTH_SHORT).show();
            return;
        }

        ProductDetails productDetails = productDetailsMap.get(productId);
        if (productDetails == null) {
            Toast.makeText(activity, R.string.productFound, Toast.LENGTH_SHORT).show();
            return;
        }

        if (productDetails.getSubscriptionOfferDetails() == null || productDetails.getSubscriptionOfferDetails().isEmpty()) {
            Toast.makeText(activity, R.string.subsFound, Toast.LENGTH_SHORT).show();
            return;
        }

        // Always buys the first offer, matching the offer whose price was displayed.
        String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                        Collections.singletonList(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .setOfferToken(offerToken)
                                        .build()
                        )
                )
                .build();

        // The returned code is only logged. The real outcome arrives later through
        // purchasesUpdatedListener.
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);

        Log.d(TAG, "Billing Flow launched with response: " + billingResult.getResponseCode());
    }

    private void handlePurchase(Purchase purchase) {
        List<String> skus = purchase.getSkus();
        if (skus != null && !skus.isEmpty()) {
            String sku = skus.get(0);
            // The local flag is what refresh reads on later visits; nothing else is recorded here.
            sharedPref.setIsSubscribed(true);
            Toast.makeText(activity, R.string.subs_activ, Toast.LENGTH_SHORT).show();
            Log.d(TAG, "Purchase processed for sku: " + sku);
            // Reloads the plan list from the API in the background while the layouts switch.
            requestSubsApi();
            // Both layouts are hidden while the progress bar runs. After 1000 ms the subscribed
            // layout is shown, the same end state refresh reaches once the flag is true.
            yesSubs.setVisibility(View.GONE);
            noSubLayout.setVisibility(View.GONE);

            progressBarSubs.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                progressBarSubs.setVisibility(View.GONE);
                yesSubs.setVisibility(View.VISIBLE);
                noSubLayout.setVisibility(View.GONE);
            }, 1000);


        } else {
            Log.e(TAG, "No SKU found in purchase");
        }
    }

    private void displayApiResult(final List<Subs> items) {
        // A null or empty list shows the no-item view and leaves the earlier subsList, and any
        // fetched prices, untouched.
        if (items == null || items.isEmpty()) {
            Log.w(TAG, "API returned null or empty for subs");
            showNoItemView(true);
            return;
        }

        // Replaced in place, because the adapter and the product query both read this same list
        // object.
        subsList.clear();
        subsList.addAll(items);

        adapterSubs.setListData(subsList);

        if (items.size() == 0) {
            showNoItemView(true);
        } else {
            showNoItemView(false);
        }

        // Re-queries Play with the new ids, so prices follow the fresh list.
        fetchProductDetailsFromGooglePlay();
    }

    private void requestSubsApi() {
        Log.d(TAG, "Requesting subscription API...");

        // The API is built on each request from the base URL stored in SharedPref.
        ApiInterface api = RestAdapter.createAPI(sharedPref.getBaseUrl());
        mCompositeDisposable.add(api.getAllSubs(ApiInterface.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    // A thrown error and a non-ok status both lead to the same failed view.
                    if (throwable != null) {
                        Log.e(TAG, "Error fetching subscription API: " + throwable.getMessage());
                        onFailRequest();
                    } else {
                        // A status other than "ok" counts as failure even when a body was
                        // returned.
                        if (result != null && result.status.equals("ok")) {
                            Log.d(TAG, "Subscription API returned with " + result.subs.size() + " items");
                            displayApiResult(result.subs);
                        } else {
                            Log.e(TAG, "Subscription API request failed or status not ok");
                            onFailRequest();
                        }
                    }
                }));
    }

    private void onFailRequest() {
        // The message is picked by connectivity: offline gives the no-internet text, and otherwise
        // the generic failure text is used.
        if (Tools.isConnect(activity)) {
            showFailedView(true, getString(R.string.failed_text));
        } else {
            showFailedView(true, getString(R.string.no_internet_text));
        }
    }

    private void showNoItemView(boolean show) {
        // The message is always set to the fixed no-category text, whatever the reason.
        View lyt_no_item = view.findViewById(R.id.lyt_no_item_sub);
        ((TextView) view.findViewById(R.id.no_item_message)).setText(R.string.no_category_found);
        if (show) {
            rv_plans.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            rv_plans.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }
    }

    private void showFailedView(boolean show, String message) {
        View lyt_failed = view.findViewById(R.id.lyt_failed_sub);
        ((TextView) view.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            rv_plans.setVisibility(View.GONE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            rv_plans.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }
        // Re-registered on every call; the retry button always routes to requestAction.
        view.findViewById(R.id.failed_retry).setOnClickListener(view -> requestAction());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning from PrivacyActivity or the billing screen, re-reading the subscription
        // flag.
        refresh();
    }

    public void requestAction() {
        // Both fallback views are hidden and the list is shown again before the retry.
        showFailedView(false, "");
        showNoItemView(false);
        // The new request starts after a one-second delay, on the main thread's Handler.
        new Handler().postDelayed(this::requestSubsApi, 1000);
    }

}
