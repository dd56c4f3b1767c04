/*
 * Bridges Google Play Billing to a Unity game. Creating an instance builds a billing client on the
 * current Unity activity and starts connecting to the billing service. Once setup succeeds,
 * existing in-app purchases and the purchase history are queried, but they are only logged.
 * Purchase updates arrive through the listener field, and each completed purchase is packed into
 * JSON and sent to Unity as an "OnNativePurchase" message through the ScaleSDK singleton. A
 * dropped service connection starts a new connection attempt, and disconnect ends the client's
 * connection.
 */
package com.jalvifen.scale;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScaleSDKBilling {
    PurchasesUpdatedListener billingListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // Updates with a non-OK response code or a null list are dropped, and Unity gets no
            // message for them.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        }
    };

    /**
     * Field initializers run in textual order, so billingListener must stay declared above this
     * line; otherwise setListener would receive null.
     */
    BillingClient scaleBillingClient = BillingClient.newBuilder(UnityPlayer.currentActivity)
            .enablePendingPurchases()
            .setListener(billingListener)
            .build();

    /**
     * The client field is already built before this body runs, so connect can use it.
     */
    ScaleSDKBilling() {
        connect();
    }

    private void handlePurchase(Purchase purchase) {
        // Pending purchases are skipped and not stored, so Unity hears of one only if a later
        // update reports it as purchased.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("productId", purchase.getSku());
                jsonObject.put("transactionId", purchase.getOrderId());
                jsonObject.put("purchaseReceipt", purchase.getOriginalJson());
                jsonObject.put("purchaseTime", purchase.getPurchaseTime());
                jsonObject.put("receiptSignature", purchase.getSignature());
                ScaleSDK.getInstance().unitySendMessageWithPayload("OnNativePurchase", null, jsonObject);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    private void connect() {
        scaleBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready; query existing purchases.
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnect right away when the billing service drops.
                connect();
            }
        });
    }

    public void disconnect() {
        scaleBillingClient.endConnection();
    }

    private void queryPurchases() {
        // The history query runs asynchronously, so its records may be logged after the
        // current-purchase loop below. Both results go only to the log and never to Unity.
        scaleBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    for (PurchaseHistoryRecord purchase : list) {
                        Log.d("PURCHASE RECORD", purchase.getOriginalJson());
                    }
                }
            }
        });

        Purchase.PurchasesResult queryResult = scaleBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : queryResult.getPurchasesList()) {
                Log.d("PURCHASE", purchase.getOriginalJson());
            }

        }

    }
}
