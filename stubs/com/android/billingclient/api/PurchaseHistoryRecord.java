// Stand-in for Play Billing.
package com.android.billingclient.api;

/**
 * An interface with one getter here; Play Billing's is a concrete class.
 */
public interface PurchaseHistoryRecord {
    String getOriginalJson();
}
