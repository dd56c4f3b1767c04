/*
 * Feeds the billing listener stubbed updates and reads the stub logs to check two things: only an
 * OK update of a purchased item reaches Unity, with the expected payload, and disconnect follows
 * the earlier connect.
 */
package com.jalvifen.scale;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLog.getLogsForTag;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScaleSDKTest {
    @Test
    public void forwardsOnlyPurchasedPurchases() throws Exception {
        new UnityExample().start();
        ScaleSDKBilling billing = ScaleSDK.getInstance().billing;
        BillingResult ok = new BillingResult(0);
        String json = "{\"productId\":\"gems\",\"orderId\":\"GPA.1\",\"purchaseTime\":42,\"purchaseState\":1}";
        Purchase purchased = new Purchase(json, "sig");
        // Raw state 2 is not PURCHASED (1) in the stub, so this purchase is dropped.
        billing.billingListener.onPurchasesUpdated(ok, asList(new Purchase("{\"purchaseState\":2}", "")));
        // Code 6 is not OK (0), so even a purchased item is dropped.
        billing.billingListener.onPurchasesUpdated(new BillingResult(6), asList(purchased));
        assertTrue(getLogsForTag("UnityPlayer").isEmpty());

        billing.billingListener.onPurchasesUpdated(ok, asList(purchased));
        JSONObject payload = new JSONObject().put("productId", "gems").put("transactionId", "GPA.1")
                .put("purchaseReceipt", json).put("purchaseTime", 42L).put("receiptSignature", "sig");
        // The comparison is on text, so key order and the absent error key must match what is
        // sent.
        assertEquals("ScaleSDK.OnNativePurchase " + payload, getLogsForTag("UnityPlayer").get(0).msg);

        billing.disconnect();
        assertEquals("connected", getLogsForTag("BillingClient").get(0).msg);
        assertEquals("disconnected", getLogsForTag("BillingClient").get(1).msg);
    }
}
