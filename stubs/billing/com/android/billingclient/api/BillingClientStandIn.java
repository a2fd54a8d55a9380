/** Stand-in for Google Play Billing (not served here): what the account owns and what products cost; the only way to make the app see a purchase. */
package com.android.billingclient.api;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test hook: the account starts UNPAID (no purchases). A test adds a purchase with
 * {@link #addPurchase} (or to {@link #purchases} directly) and clears it with {@link #reset}.
 * Main code never writes here.
 */
public final class BillingClientStandIn {
    private BillingClientStandIn() {}

    /** Purchases the account owns, as queryPurchasesAsync reports them. */
    public static final List<Purchase> purchases = new CopyOnWriteArrayList<>();

    /** Price of every one-time product, in micros of PRICE_CURRENCY. */
    public static final long INAPP_PRICE_MICROS = 9_990_000L;
    /** Monthly price of every subscription, in micros of PRICE_CURRENCY. */
    public static final long SUBS_PRICE_MICROS = 4_990_000L;
    public static final String PRICE_CURRENCY = "USD";

    /**
     * Adds an owned, PURCHASED purchase of productId (productType is BillingClient.ProductType.INAPP
     * or SUBS); subscriptions are auto-renewing. Returns it.
     */
    public static Purchase addPurchase(String productId, String productType) {
        Purchase p = new Purchase(productId, productType, "standin." + UUID.randomUUID(),
                Purchase.PurchaseState.PURCHASED, BillingClient.ProductType.SUBS.equals(productType), false);
        purchases.add(p);
        return p;
    }

    public static void reset() {
        purchases.clear();
    }

    static Purchase find(String purchaseToken) {
        for (Purchase p : purchases) if (p.getPurchaseToken().equals(purchaseToken)) return p;
        return null;
    }

    static ProductDetails details(String productId, String productType) {
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            return new ProductDetails(productId, productType, null,
                    List.of(new ProductDetails.SubscriptionOfferDetails("offer." + productId + ".monthly")));
        }
        return new ProductDetails(productId, productType,
                new ProductDetails.OneTimePurchaseOfferDetails(format(INAPP_PRICE_MICROS), INAPP_PRICE_MICROS, PRICE_CURRENCY), null);
    }

    private static String format(long micros) {
        return String.format(Locale.US, "US$%.2f", micros / 1_000_000.0);
    }
}
