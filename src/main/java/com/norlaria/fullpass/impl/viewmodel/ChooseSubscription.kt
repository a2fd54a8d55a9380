/*
 * Runs the Play Billing side of the Compose full pass screen for subscriptions. billingSetup opens
 * the connection, hasSubscription publishes the products of the subscriptions already bought, and
 * checkSubscriptionStatus queries the given subscription and opens its purchase flow with the
 * first offer. A new purchase is acknowledged and its token published through purchaseToken; an
 * empty token means there is nothing to validate.
 */
package com.norlaria.fullpass.impl.viewmodel

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Owns one BillingClient tied to the given activity and registers itself as the purchase listener,
 * so every purchase result arrives in onPurchasesUpdated. Call billingSetup first; the query
 * methods do nothing until the client is ready.
 */
class ChooseSubscription(private val activity: Activity) : PurchasesUpdatedListener {

    /**
     * Product ids of the purchased subscriptions. It stays empty until the first successful query,
     * and each successful query replaces the whole list.
     */
    private val _subscriptions = MutableStateFlow<List<String>>(emptyList())
    val subscriptions: StateFlow<List<String>> = _subscriptions.asStateFlow()

    /**
     * Keeps only the latest token. Because a StateFlow does not re-emit a value equal to the
     * current one, publishing the same token twice reaches collectors once.
     */
    private val _purchaseToken = MutableStateFlow("")
    val purchaseToken: StateFlow<String> = _purchaseToken.asStateFlow()

    /**
     * Built in the property initializer with this as the listener, so the listener is in place
     * before any purchase flow can be launched.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * Returns at once if already connected, so calling it repeatedly does not open a second
     * connection. After a disconnect only a log line is written; isReady is then false, so calling
     * billingSetup again reconnects.
     */
    fun billingSetup() {
        if (billingClient.isReady) return
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Queries existing purchases right after connecting, so subscriptions fills
                    // without a separate call.
                    hasSubscription()
                } else {
                    Log.e(TAG, "billingSetup: ${billingResult.responseCode}")
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.i(TAG, "Billing connection disconnected")
            }
        })
    }

    /**
     * Returns silently when not ready, and keeps the old list when the query fails. Example:
     * purchase A is PURCHASED with products [p1] and purchase B is PENDING with [p2], so the list
     * becomes [p1]. flatMap is used because one purchase can list several products.
     */
    fun hasSubscription() {
        if (!billingClient.isReady) return
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                _subscriptions.value = purchases
                    .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    .flatMap { it.products }
            }
        }
    }

    /**
     * Logs and stops if the connection is not ready. Nothing here calls billingSetup on the
     * caller's behalf.
     */
    fun checkSubscriptionStatus(productId: String) {
        if (!billingClient.isReady) {
            Log.e(TAG, "checkSubscriptionStatus: BillingClient is not ready")
            return
        }
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // Only the first returned product details are used. A failed query or an empty list is
        // logged and stops the flow.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            val productDetails = productDetailsList.firstOrNull()
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productDetails == null) {
                Log.e(TAG, "checkSubscriptionStatus: no details for $productId")
                return@queryProductDetailsAsync
            }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: "")
                            .build()
                    )
                )
                .build()
            // launchBillingFlow is posted to the activity's UI thread, whatever thread this
            // callback runs on.
            activity.runOnUiThread { billingClient.launchBillingFlow(activity, flowParams) }
        }
    }

    /**
     * Any non-OK code, including a purchase the user cancelled, and a null list are only logged.
     * Pending purchases and purchases already acknowledged are skipped, so they publish no token.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.i(TAG, "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
            return
        }
        purchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
            .forEach { purchase ->
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // The token is published inside the acknowledge callback, whatever the acknowledge
                // result. With several purchases, the last callback to finish sets the final
                // value.
                billingClient.acknowledgePurchase(params) {
                    _purchaseToken.value = purchase.purchaseToken
                }
            }
    }

    companion object {
        /**
         * Log tag used by every log call in this class.
         */
        private const val TAG = "ChooseSubscription"
    }
}
