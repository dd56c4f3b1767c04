// Stand-in for Play Billing: unpaid, it finds no purchases.
package com.android.billingclient.api;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    public static BillingClient newBuilder(Context context) {
        return new BillingClient();
    }

    public BillingClient enablePendingPurchases() {
        return this;
    }

    /**
     * The listener is ignored here; Play Billing delivers purchase updates to it.
     */
    public BillingClient setListener(PurchasesUpdatedListener listener) {
        return this;
    }

    public BillingClient build() {
        return this;
    }

    /**
     * Answers OK synchronously; Play Billing replies asynchronously after binding its service.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        Log.d("BillingClient", "connected");
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
        Log.d("BillingClient", "disconnected");
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
        historyListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), List.of());
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponseCode.OK, List.of());
    }
}
