package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for com.android.billingclient.api.BillingClient of the Google Play Billing Library 1.x
 * (com.android.billingclient:billing), which no registry here serves. It keeps a small in-memory
 * store instead of talking to Google Play. The store starts unpaid: no product details, no
 * purchases, no owned items. Only a test's own call adds them: {@link #registerSkuDetails} makes a
 * product known, {@link #registerPurchase} makes the next purchase flow for its product end paid.
 * Answers are given on the calling thread.
 */
public class BillingClient {

    /** Response codes of the library. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponse {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /** Product types of the library. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    // The store shared by every client, as Google Play is shared by every client of a device.
    private static final Map<String, SkuDetails> knownProducts = new HashMap<>();
    private static final Map<String, Purchase> paymentsToCome = new HashMap<>();
    private static final Map<String, List<Purchase>> owned = new HashMap<>();
    private static final Map<String, List<Purchase>> history = new HashMap<>();

    /** Test hook: makes a product known to the store (its type and price come from its details). */
    public static synchronized void registerSkuDetails(SkuDetails details) {
        knownProducts.put(details.getSku(), details);
    }

    /** Test hook: the next purchase flow for this purchase's product ends paid with this purchase. */
    public static synchronized void registerPurchase(Purchase purchase) {
        paymentsToCome.put(purchase.getSku(), purchase);
    }

    /** Test hook: back to the unpaid store. */
    public static synchronized void reset() {
        knownProducts.clear();
        paymentsToCome.clear();
        owned.clear();
        history.clear();
    }

    private static List<Purchase> listOf(Map<String, List<Purchase>> map, String skuType) {
        List<Purchase> list = map.get(skuType);
        if (list == null) {
            list = new ArrayList<>();
            map.put(skuType, list);
        }
        return list;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(BillingResponse.OK);
    }

    /**
     * An unknown product fails with ITEM_UNAVAILABLE and an owned one with ITEM_ALREADY_OWNED, both
     * also told to the purchases listener as the library does. A known product is paid only when a
     * test registered its purchase; otherwise the buyer leaves the sheet (USER_CANCELED).
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        String sku = params.getSku();
        String skuType = params.getSkuType();
        Purchase paid;
        int failure = BillingResponse.OK;
        synchronized (BillingClient.class) {
            SkuDetails details = knownProducts.get(sku);
            if (details == null || !details.getType().equals(skuType)) {
                failure = BillingResponse.ITEM_UNAVAILABLE;
            } else {
                for (Purchase purchase : listOf(owned, skuType)) {
                    if (purchase.getSku().equals(sku)) {
                        failure = BillingResponse.ITEM_ALREADY_OWNED;
                    }
                }
            }
            paid = failure == BillingResponse.OK ? paymentsToCome.remove(sku) : null;
            if (paid != null) {
                listOf(owned, skuType).add(paid);
                listOf(history, skuType).add(paid);
            }
        }
        if (failure != BillingResponse.OK) {
            purchasesUpdatedListener.onPurchasesUpdated(failure, null);
            return failure;
        }
        if (paid == null) {
            purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        } else {
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(paid);
            purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.OK, purchases);
        }
        return BillingResponse.OK;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            listener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.getSkusList()) {
                SkuDetails details = knownProducts.get(sku);
                if (details != null && details.getType().equals(params.getSkuType())) {
                    found.add(details);
                }
            }
        }
        listener.onSkuDetailsResponse(BillingResponse.OK, found);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        if (!ready) {
            listener.onPurchaseHistoryResponse(BillingResponse.SERVICE_DISCONNECTED, null);
            return;
        }
        List<Purchase> purchases;
        synchronized (BillingClient.class) {
            purchases = new ArrayList<>(listOf(history, skuType));
        }
        listener.onPurchaseHistoryResponse(BillingResponse.OK, purchases);
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener listener) {
        if (!ready) {
            listener.onConsumeResponse(BillingResponse.SERVICE_DISCONNECTED, purchaseToken);
            return;
        }
        int responseCode = BillingResponse.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            Iterator<Purchase> it = listOf(owned, SkuType.INAPP).iterator();
            while (it.hasNext()) {
                if (it.next().getPurchaseToken().equals(purchaseToken)) {
                    it.remove();
                    responseCode = BillingResponse.OK;
                }
            }
        }
        listener.onConsumeResponse(responseCode, purchaseToken);
    }
}
