package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient (the service is not rebuilt here). It answers unpaid:
 * the connection succeeds, the query finds no products unless a test set them with setSkuDetails
 * (then those of the asked ids and type), and launchBillingFlow never completes a purchase by
 * itself.
 */
public class BillingClient {

    private static List<SkuDetails> skuDetails = new ArrayList<>();
    private static BillingFlowParams lastBillingFlow;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * For tests: the products that the next queries find.
     */
    public static void setSkuDetails(List<SkuDetails> details) {
        skuDetails = details;
    }

    public void startConnection(BillingClientStateListener listener) {
        // This stub calls back at once with OK. Play Billing answers asynchronously and may fail
        // or disconnect.
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    /**
     * For tests: the purchase flow launched last.
     */
    public static BillingFlowParams getLastBillingFlow() {
        return lastBillingFlow;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : skuDetails) {
            if (params.getSkusList().contains(details.getSku()) && params.getSkuType().equals(details.getType())) {
                found.add(details);
            }
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        lastBillingFlow = params;
        return new BillingResult(BillingResponseCode.OK);
    }

    public interface BillingResponseCode {
        int OK = 0;
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    public static class Builder {

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
