/*
 * Wraps the Play Billing client and the checkout use cases behind LiveData for the checkout
 * screen. connectToBillingService must run first, because queryProductDetails and
 * launchBillingFlow only act while billingClient.isReady and otherwise just log. Once connected,
 * owned one-time purchases are consumed. queryProductDetails fills productWithProductDetails, and
 * its entries are passed to launchBillingFlow. The flow's outcome comes back through
 * onPurchasesUpdated, because this ViewModel is the client's listener; it acknowledges new
 * purchases and posts their tokens. Separately, getPlans and validatePurchase run the domain use
 * cases and post their ResultViewState results.
 */
package com.norlaria.checkout.impl.ui.viewmodels

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.utils.BillingProductType
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.domain.entity.PurchaseItem
import com.norlaria.checkout.domain.entity.ValidatePurchase
import com.norlaria.checkout.domain.usecase.GetPlansUseCase
import com.norlaria.checkout.domain.usecase.ValidatePurchaseUseCase

import kotlinx.coroutines.launch

/**
 * The context is used only to build billingClient. Implementing PurchasesUpdatedListener lets the
 * purchase results from launchBillingFlow reach onPurchasesUpdated.
 */
class CheckoutViewModel(
    context: Context,
    private val getPlansUseCase: GetPlansUseCase,
    private val validatePurchaseUseCase: ValidatePurchaseUseCase,
) : ViewModel(), PurchasesUpdatedListener {


    /**
     * Keyed by productId. It is set to an empty map when the query succeeds with no details, and
     * left untouched when the query fails.
     */
    private val _productWithProductDetails = MutableLiveData<Map<String, ProductDetails>>()
    val productWithProductDetails: LiveData<Map<String, ProductDetails>> =
        _productWithProductDetails

    /**
     * Holds the purchase token of a purchase whose acknowledgement callback has run;
     * clearPurchaseToken resets it to null.
     */
    private val _isNewPurchaseAcknowledged = MutableLiveData<String>()
    val isNewPurchaseAcknowledged: LiveData<String> = _isNewPurchaseAcknowledged

    /**
     * Built once per ViewModel with this as listener, so every purchase update of the client goes
     * to onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    private val _plans = MutableLiveData<ResultViewState<List<Plan>>>()
    val plans: LiveData<ResultViewState<List<Plan>>>
        get() = _plans

    /**
     * Receives Loading(true) when validatePurchase starts, then the use case's result.
     */
    private val _purchase = MutableLiveData<ResultViewState<Boolean>>()
    val purchase: LiveData<ResultViewState<Boolean>>
        get() = _purchase

    fun connectToBillingService() {
        // The listener runs when setup finishes. Only an OK response goes on to verifyPurchases;
        // any other code is just logged.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    verifyPurchases()
                    // The BillingClient is ready. You can trigger query purchases here.
                } else {
                    Log.e(
                        TAG,
                        "Error al conectar con el servicio de facturación. Código de respuesta: ${billingResult.responseCode}"
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                // Intenta reconectar cuando el servicio se desconecta
                Log.i(TAG, "Billing connection disconnected")
                // Starts a fresh connection attempt with a new listener. A successful reconnect
                // runs verifyPurchases again.
                connectToBillingService()
            }
        })
    }

    /**
     * Only INAPP purchases are queried, so subscriptions are never consumed here. Purchases in any
     * state other than PURCHASED, such as pending ones, are left alone.
     */
    private fun verifyPurchases() {
        val queryPurchaseParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()
        billingClient.queryPurchasesAsync(queryPurchaseParams) { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (purchases.isNotEmpty()) {
                        for (purchase in purchases) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                consumePurchase(purchase)
                            }
                        }
                    }
                }

                else -> {
                    Log.e(
                        TAG,
                        "Error al verificar las compras existentes. Código de respuesta: ${billingResult.responseCode}"
                    )
                }
            }
        }
    }

    /**
     * All ids in one call share one type. Course or Specialization maps to INAPP, Subscription to
     * SUBS, and any other value falls back to INAPP.
     */
    fun queryProductDetails(productIds: List<String>, billingProductType: String) {
        /**
         * BillingClient.ProductType.INAPP, // For one-time products
         * BillingClient.ProductType.SUBS // For recurring subscriptions
         */
        val productList = productIds.map { id ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(
                    if (billingProductType == BillingProductType.Course.value || billingProductType == BillingProductType.Specialization.value)
                        BillingClient.ProductType.INAPP else if (billingProductType == BillingProductType.Subscription.value)
                        BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
                ).build()
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        // When the client is not ready, nothing is posted and observers keep their previous value.
        if (billingClient.isReady) {
            billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                val responseCode = billingResult.responseCode
                val debugMessage = billingResult.debugMessage
                // postValue is used because, unlike setValue, it may be called from a thread other
                // than the main thread.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (productDetailsList.isEmpty()) {
                        Log.e(
                            TAG,
                            "onProductDetailsResponse: Found null or empty ProductDetails. " +
                                    "Check to see if the Products you requested are correctly published " +
                                    "in the Google Play Console."
                        )
                        _productWithProductDetails.postValue(emptyMap())
                    } else {
                        // associateBy keeps the last entry when two details share a productId.
                        val productDetailsMap = productDetailsList.associateBy { it.productId }
                        _productWithProductDetails.postValue(productDetailsMap)
                    }
                } else {
                    // Failed queries are only logged, so productWithProductDetails keeps its
                    // previous value.
                    Log.i(
                        TAG,
                        "onProductDetailsResponse: $responseCode $debugMessage"
                    )
                }
            }
        } else {
            Log.e(TAG, "queryProductDetails: BillingClient is not ready")
        }
    }

    /**
     * Course and Specialization send the details alone. Subscription adds an offer token, and any
     * other type yields an empty params list.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, billingProductType: String) {
        val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams> = if (
            billingProductType == BillingProductType.Course.value ||
            billingProductType == BillingProductType.Specialization.value
        ) {
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        } else if (billingProductType == BillingProductType.Subscription.value) {
            // Only the first subscription offer is used, so the offer bought follows the order
            // Play returns.
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: "")
                    .build()
            )
        } else {
            emptyList()
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // launchBillingFlow only opens the purchase UI. Its result is delivered later to
        // onPurchasesUpdated, not returned here.
        if (billingClient.isReady) {
            // Lanza el flujo de facturación
            billingClient.launchBillingFlow(activity, billingFlowParams)
        } else {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
        }
    }

    /**
     * Consuming a one-time purchase lets the same product be bought again. The outcome is only
     * logged.
     */
    private fun consumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // This checks the captured Purchase object as it was when it was queried, not
                    // a refreshed state.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        Log.d(TAG, "onConsumeResponse: ${purchase.products}")
                    }
                }

                else -> {
                    Log.e(
                        TAG,
                        "Error al consumir la compra: ${purchase.products}. Código de respuesta: ${billingResult.responseCode}"
                    )
                }
            }
        }
    }

    /**
     * Purchases that are pending or already acknowledged are skipped. When the acknowledgement
     * call completes, its callback posts the purchase token.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                _isNewPurchaseAcknowledged.postValue(purchase.purchaseToken)

            }
        }
    }

    /**
     * Only an OK response with a non-null list leads to acknowledgement. A user cancellation and
     * every other code are just logged.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                acknowledgePurchase(purchase)
            }
            // setValue applies at once, while each acknowledgement callback posts later. Observers
            // therefore see null before each new token arrives.
            clearPurchaseToken()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
        } else {
            Log.i(TAG, "onPurchasesUpdated: $responseCode $debugMessage")
        }
    }

    private fun clearPurchaseToken() {
        _isNewPurchaseAcknowledged.value = null
    }

    /**
     * Once the connection has ended, isReady is false, so queries and billing flows only log until
     * connectToBillingService runs again.
     */
    fun terminateBillingConnection() {
        Log.i(TAG, "Terminating connection")
        billingClient.endConnection()
    }

    fun getPlans() {
        // Launched in viewModelScope, so the call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _plans.postValue(getPlansUseCase.getPlans())
        }
    }


    fun validatePurchase(plan: Plan?, productId: String, productType: String, token: String) {
        // Posted before the coroutine starts, so observers see Loading right away.
        _purchase.postValue(ResultViewState.Loading(true))
        viewModelScope.launch {
            plan?.let {
                val purchaseItems: MutableList<PurchaseItem> =
                    when (it.type) {
                        BillingProductType.Course.value,
                        BillingProductType.Specialization.value -> {
                            // For Course or Specialization, the single item carries the purchased
                            // productId, the plan type, and "R" when isRent is true, otherwise
                            // "S".
                            mutableListOf(
                                PurchaseItem(
                                    productId,
                                    it.type,
                                    if (it.isRent) "R" else "S"
                                ),
                            )
                        }

                        BillingProductType.Subscription.value -> {
                            // For a Subscription, two items are sent: the plan itself by its id
                            // and type, then the purchased product with the caller's productType.
                            mutableListOf(
                                PurchaseItem(it.id, it.type),
                                PurchaseItem(productId, productType),
                            )
                        }

                        else -> {
                            // Any other plan type still sends a validation request, with an empty
                            // item list.
                            mutableListOf()
                        }
                    }


                // When price is null, the finalPrice argument is the text "null", because toString
                // on a null reference in Kotlin returns that text.
                val purchase = ValidatePurchase(
                    token,
                    it.price?.googlePlayId ?: "",
                    it.price?.finalPrice.toString(),
                    items = purchaseItems
                )
                // The use case's result replaces the Loading state on purchase.
                _purchase.postValue(validatePurchaseUseCase.execute(purchase))
            }
        }
    }

    companion object {
        private const val TAG = "CheckoutViewModel"
    }
}
