/*
 * Tests the subscription page of MainActivity from the outside. Each test opens the page with
 * navigation_sub, waits for the plan rows and their prices, then clicks, hands in store results or
 * swaps the server, and checks what shows. Purchases never finish by themselves: a test plays the
 * store's answer with BillingClient.purchasesUpdated, then checks the SharedPref flag, the latest
 * toast and which layout is visible. Two tests point the app at a dead or an empty server before
 * launching, to reach the failed and no-item views.
 */
package com.allavex.onethousandonegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavex.onethousandonegames.activities.MainActivity;
import com.allavex.onethousandonegames.activities.PrivacyActivity;
import com.allavex.onethousandonegames.databases.prefs.SharedPref;
import com.allavex.onethousandonegames.server.BackendServer;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

public class SubscriptionTest extends RunningApp {

    private static MainActivity openSubscription() {
        MainActivity activity = launch();
        activity.findViewById(R.id.navigation_sub).performClick();
        // findViewById gives null until the page is in the window, so existence is tested before
        // visibility; a visible noSubLayout means the page for a user without a subscription.
        waitUntil(() -> activity.findViewById(R.id.noSubLayout) != null
                && activity.findViewById(R.id.noSubLayout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static RecyclerView plans(MainActivity activity) {
        RecyclerView plans = activity.findViewById(R.id.rv_plans);
        // Returns only once both prices show, which needs the plans from the server and the prices
        // from BillingClient's product query to have arrived.
        waitUntil(() -> shownTexts(plans).containsAll(Arrays.asList("$1.99", "$14.99")));
        return plans;
    }

    private static boolean logged(String message) {
        // Matches a whole message logged under the tag SubFragment during this test.
        return ShadowLog.getLogsForTag("SubFragment").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void aPlanBoughtThroughContinueMakesTheUserSubscribed() {
        MainActivity activity = openSubscription();
        SharedPref sharedPref = new SharedPref(activity);
        RecyclerView plans = plans(activity);
        // Each row gives its name and then its price, so two rows read name, price, name, price.
        assertEquals(Arrays.asList("Monthly", "$1.99", "Yearly", "$14.99"), shownTexts(plans));
        View continueButton = activity.findViewById(R.id.continueButton);
        continueButton.performClick();
        // With no plan chosen, Continue starts no billing flow and the button stays at half
        // opacity.
        assertFalse(logged("Billing Flow launched with response: 0"));
        assertEquals(0.5f, continueButton.getAlpha(), 0);

        plans.getChildAt(1).performClick();
        // Idling runs the UI updates posted by the click before the backgrounds are read.
        shadowOf(activity.getMainLooper()).idle();
        // getCreatedFromResId tells which drawable a background was inflated from: the selected
        // row has the "on" selector, the other row the plain one.
        assertEquals(R.drawable.package_selector_on, shadowOf(plans.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.package_selector, shadowOf(plans.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(1f, continueButton.getAlpha(), 0);
        continueButton.performClick();
        assertTrue(logged("Subscription selected: sub_yearly"));
        assertTrue(logged("Billing Flow launched with response: 0"));
        // The billing flow answered OK, but no purchase has come back yet, so the user is not
        // subscribed.
        assertFalse(sharedPref.isSubscribed());

        // Plays the store's answer: OK with one purchase of sub_yearly, delivered to the listener
        // the app gave its billing client.
        BillingClient.purchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
                Collections.singletonList(new Purchase(Collections.singletonList("sub_yearly"))));
        // Checked with no wait, so the flag and the toast must be set inside onPurchasesUpdated
        // itself; only the switch of layouts is waited for.
        assertTrue(sharedPref.isSubscribed());
        assertEquals(activity.getString(R.string.subs_activ), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> activity.findViewById(R.id.yesSubs).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.noSubLayout).getVisibility());
    }

    @Test
    public void aCanceledOrFailedPurchaseOnlyShowsItsToast() {
        MainActivity activity = openSubscription();
        // The purchase list is null here, so the app's listener must not read it on a canceled
        // result.
        BillingClient.purchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, ""), null);
        assertEquals(activity.getString(R.string.purchaseCancel), ShadowToast.getTextOfLatestToast());
        BillingClient.purchasesUpdated(new BillingResult(BillingResponseCode.ERROR, "Service unavailable"), null);
        // The error toast is the purchaseError string followed directly by the store's debug
        // message, with nothing between them.
        assertEquals(activity.getString(R.string.purchaseError) + "Service unavailable", ShadowToast.getTextOfLatestToast());
        // Neither a canceled nor a failed result may set the subscribed flag.
        assertFalse(new SharedPref(activity).isSubscribed());
    }

    @Test
    public void failedPlansShowTheFailedViewAndRetryAsksAgain() throws Exception {
        // Pointed at a dead address before launch, so the first plans request fails.
        pointAt(deadServer());
        MainActivity activity = openSubscription();
        View failed = activity.findViewById(R.id.lyt_failed_sub);
        waitUntil(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.failed_text), ((TextView) failed.findViewById(R.id.failed_message)).getText().toString());

        // Retry succeeds only if the app reads the base-URL setting again when retrying, rather
        // than keeping the dead address.
        pointAt(server.baseUrl());
        failed.findViewById(R.id.failed_retry).performClick();
        plans(activity);
        // Once the plans have arrived, the failed view is hidden again.
        assertEquals(View.GONE, failed.getVisibility());
    }

    @Test
    public void noPlansShowTheNoItemView() throws Exception {
        File empty = File.createTempFile("backend", ".json");
        // Every list is empty, so the plans request succeeds but returns no plans.
        Files.write(empty.toPath(), "{\"categories\":[],\"games\":[],\"subs\":[],\"settings\":{}}".getBytes(StandardCharsets.UTF_8));
        BackendServer emptyServer = new BackendServer(empty.getPath());
        try {
            pointAt(emptyServer.baseUrl());
            View noItem = openSubscription().findViewById(R.id.lyt_no_item_sub);
            waitUntil(() -> noItem.getVisibility() == View.VISIBLE);
            // The page with no plans shows the no_category_found text as its message.
            assertEquals(noItem.getContext().getString(R.string.no_category_found),
                    ((TextView) noItem.findViewById(R.id.no_item_message)).getText().toString());
        } finally {
            // Stops this extra server even if an assertion fails; the per-test server is stopped
            // by stopServer.
            emptyServer.stop();
        }
    }

    @Test
    public void thePrivacyButtonShowsThePolicyFromTheServer() {
        MainActivity activity = openSubscription();
        activity.findViewById(R.id.privaryButton).performClick();
        // Robolectric records the intent instead of starting the activity, so the test builds
        // PrivacyActivity from that intent itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());

        TextView policy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get().findViewById(R.id.textView);
        // The policy text comes from the server's data, so the test waits for the request to
        // return.
        waitUntil(() -> policy.getText().toString().contains("The games you play are kept on your device only."));
    }

}
