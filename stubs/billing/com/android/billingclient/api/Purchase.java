/** Stand-in for Google Play Billing (not served here): a purchase the account owns. */
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        private PurchaseState() {}
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final List<String> products;
    final String productType;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean autoRenewing;
    /**
     * Mutable here: acknowledgePurchase sets it on the object the app holds, whereas Google Play
     * Billing's Purchase stays fixed until queried again.
     */
    volatile boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken, int purchaseState,
             boolean autoRenewing, boolean acknowledged) {
        this.products = List.of(productId);
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.autoRenewing = autoRenewing;
        this.acknowledged = acknowledged;
    }

    public List<String> getProducts() { return products; }
    public String getPurchaseToken() { return purchaseToken; }
    public int getPurchaseState() { return purchaseState; }
    public boolean isAutoRenewing() { return autoRenewing; }
    public boolean isAcknowledged() { return acknowledged; }

    @Override public String toString() {
        return "Purchase{products=" + products + ", state=" + purchaseState + ", acknowledged=" + acknowledged + "}";
    }
}
