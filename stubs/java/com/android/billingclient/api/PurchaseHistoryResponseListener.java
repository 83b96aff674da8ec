package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play Billing Library 1.x listener of the same name (see BillingClient). */
public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList);
}
