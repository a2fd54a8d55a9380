/*
 * Manages a screen's Google Play Billing session along with its premium-plan data, category
 * listing and server-side purchase validation. Creating the view model opens a billing connection.
 * A successful connection consumes every in-app purchase already in the PURCHASED state. A lost
 * connection is retried with a doubling delay. Product details are queried into a map that the UI
 * passes back to launchBillingFlow. The purchase result then arrives in onPurchasesUpdated, which
 * acknowledges new purchases and publishes their tokens through isNewPurchaseAcknowledged. The
 * remaining methods run use cases in viewModelScope and report Loading and result states through
 * their own LiveData fields.
 *
 * Also holds millisecond timing constants: a four-hour requery interval and reconnect timer bounds.
 */
package com.norlaria.fullpass.impl.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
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
import com.norlaria.checkout.domain.usecase.ValidatePurchaseUseCase
import com.norlaria.courses.impl.viewmodel.model.search.PaginationCategorySmallModel
import com.norlaria.courses.impl.viewmodel.usecase.SerchCategoriesDetailUseCase
import com.norlaria.fullpass.impl.viewmodel.model.FullPassModel
import com.norlaria.fullpass.impl.viewmodel.usecase.FullPassUseCase
import com.norlaria.session.impl.repository.SessionRepository

import kotlin.math.min

import kotlinx.coroutines.launch

private const val SKU_DETAILS_REQUERY_TIME = 4 * 60 * 60 * 1000L
private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15 * 60 * 1000L

class FullPassViewModel(
    context: Context,
    private val useCase: SerchCategoriesDetailUseCase,
    private val validatePurchaseUseCase: ValidatePurchaseUseCase,
    private val sessionRepository: SessionRepository,
    private val fullPassUseCase: FullPassUseCase
) : ViewModel(), PurchasesUpdatedListener {

    companion object {
        private const val TAG = "FullPassViewModel"
        /**
         * Lives in the companion object, so every instance shares it. Reconnect attempts are
         * posted to the main looper.
         */
        private val handler = Handler(Looper.getMainLooper())
    }

    /**
     * Set to true after a product-details query has been dispatched. It is reset to false when a
     * purchase is canceled or fails.
     */
    var billingInProgress: Boolean = false

    /**
     * Delay before the next reconnect attempt. onBillingServiceDisconnected doubles it each time.
     */
    private var reconnectMilliseconds = 1000L // Tiempo inicial de espera

    /**
     * Holds the token of the most recently acknowledged purchase. clearPurchaseToken sets it back
     * to null.
     */
    private val _isNewPurchaseAcknowledged = MutableLiveData<String>()
    val isNewPurchaseAcknowledged: LiveData<String> = _isNewPurchaseAcknowledged


    /**
     * The client reports every purchase result to this view model's onPurchasesUpdated because it
     * is registered as the listener. enablePendingPurchases allows pending purchases to be
     * delivered.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * Property initializers and init blocks run in textual order. This block must therefore stay
     * below billingClient, or it would start a connection on an uninitialized client.
     */
    init {
        connectToBillingService()
    }

    private val _fullPassModel = MutableLiveData<ResultViewState<FullPassModel>>()
    val fullPassModel: LiveData<ResultViewState<FullPassModel>> = _fullPassModel

    private val _getCoursesCategories = MutableLiveData<ResultViewState<PaginationCategorySmallModel>>()
    val getCoursesCategories: LiveData<ResultViewState<PaginationCategorySmallModel>> = _getCoursesCategories

    private val _purchase = MutableLiveData<ResultViewState<Boolean>>()
    val purchase: LiveData<ResultViewState<Boolean>> = _purchase

    /**
     * Maps each product's productId to its details. If two entries share an id, associateBy keeps
     * the last one.
     */
    private val _productWithProductDetails =
        MutableLiveData<Map<String, ProductDetails>>()
    val productWithProductDetails: LiveData<Map<String, ProductDetails>> = _productWithProductDetails

    /**
     * Starts the billing connection. Success triggers verifyPurchases; any other setup result is
     * only logged.
     */
    private fun connectToBillingService() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "Conexión exitosa")
                    // La conexión fue exitosa, puedes realizar consultas de compras o iniciar el flujo de compra aquí
                    verifyPurchases()
                } else {
                    Log.e(TAG, "Error al conectar con el servicio de facturación. Código de respuesta: ${billingResult.responseCode}")
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.i(TAG, "Billing connection disconnected")
                // Inside this object, "this" is the state listener itself, so each retry reuses
                // the same callbacks. Retries also stay chained across repeated disconnects.
                handler.postDelayed({
                    billingClient.startConnection(this)
                }, reconnectMilliseconds)
                // The current delay is used first and then doubled for the next disconnect. For
                // example, retries wait 1000, 2000, 4000 ms and so on, capped at 900000 ms (15 ×
                // 60000).
                reconnectMilliseconds = min(reconnectMilliseconds * 2, 15 * 60000L)
            }
        })
    }

    /**
     * Ends the billing connection when the view model is destroyed, so the client does not outlive
     * its owner.
     */
    override fun onCleared() {
        super.onCleared()
        billingClient.endConnection()
        Log.e(TAG, "Terminó conexión")
    }

    /**
     * Only INAPP purchases are queried. Each one already in the PURCHASED state is consumed, while
     * pending purchases are left alone. An empty result or a failed query consumes nothing.
     */
    private fun verifyPurchases() {
        // Consultar las compras existentes
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Procesar las compras existentes
                if (purchases.isNotEmpty()) {
                    for (purchase in purchases) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            consumePurchase(purchase)
                        }
                    }
                }
            } else {
                Log.e(TAG, "Error al verificar las compras existentes. Código de respuesta: ${billingResult.responseCode}")
            }
        }
    }

    /**
     * Every requested id gets the same product type, chosen from billingProductType. For example,
     * ids ["a","b"] with the Subscription value become two SUBS products. Course, Specialization
     * and any unknown value map to INAPP.
     */
    fun queryProductDetails(productIds: List<String>, billingProductType: String) {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (productId in productIds) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(
                        when {
                            billingProductType == BillingProductType.Course.value -> BillingClient.ProductType.INAPP
                            billingProductType == BillingProductType.Specialization.value -> BillingClient.ProductType.INAPP
                            billingProductType == BillingProductType.Subscription.value -> BillingClient.ProductType.SUBS
                            else -> BillingClient.ProductType.INAPP
                        }
                    )
                    .build()
            )
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        // The check comes after building the params. If the client is not ready, the method
        // returns before billingInProgress is set.
        if (!billingClient.isReady) {
            Log.e(TAG, "queryProductDetails: BillingClient is not ready")
            return
        }

        // The callback publishes the details map only on OK. An OK response with no products
        // publishes an empty map. Any other response code is only logged, and the previous map
        // stays in place.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            when {
                responseCode == BillingClient.BillingResponseCode.OK -> {
                    val productDetailsMap: Map<String, ProductDetails> = if (productDetailsList.isEmpty()) {
                        Log.e(
                            TAG,
                            "onProductDetailsResponse: " +
                                    "Found null or empty ProductDetails. " +
                                    "Check to see if the Products you requested are correctly " +
                                    "published in the Google Play Console."
                        )
                        emptyMap()
                    } else {
                        productDetailsList.associateBy { productDetails ->
                            productDetails.productId
                        }
                    }
                    _productWithProductDetails.postValue(productDetailsMap)
                }

                else -> {
                    Log.i(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
                }
            }
        }
        // Runs as soon as the async query has been dispatched, not when its response arrives.
        billingInProgress = true
    }

    /**
     * productDetails is expected to come from productWithProductDetails. billingProductType
     * decides how each entry is built.
     */
    fun launchBillingFlow(
        activity: Activity, productDetails: ProductDetails, billingProductType: String
    ) {
        val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams> = when {
            billingProductType == BillingProductType.Course.value ||
                    billingProductType == BillingProductType.Specialization.value -> {
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
                )
            }

            // Subscriptions use the offer token of the first subscription offer. If no offer
            // exists, an empty token is set.
            billingProductType == BillingProductType.Subscription.value -> {
                val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken

                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken ?: "")
                        .build()
                    )
                }
            else -> {
                // Any billingProductType outside the three known values builds an empty product
                // list.
                emptyList()
            }
        }
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // If the client is not ready, no purchase screen is shown and nothing is reported to
        // onPurchasesUpdated.
        if (!billingClient.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
            return
        }
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Consuming uses the purchase token. The result is only logged, and nothing is published to
     * LiveData.
     */
    private fun consumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.consumeAsync(consumeParams) { billingResult, outToken ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    Log.d(TAG, "onConsumeResponse: ${purchase.products}")
                }
            } else {
                Log.e(TAG, "Error al consumir la compra: ${purchase.products}. Código de respuesta: ${billingResult.responseCode}")
            }
        }
    }

    /**
     * Only purchases that are PURCHASED and not yet acknowledged are sent. Pending or
     * already-acknowledged purchases are skipped silently.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                    // The callback's billing result is not inspected. The token is posted whenever
                    // the acknowledge call completes.
                    _isNewPurchaseAcknowledged.postValue(purchase.purchaseToken)
                }
            }
        }
    }

    /**
     * The billing client calls this after a purchase flow.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when {
            // An OK response with null purchases skips this branch. It falls to the else branch,
            // which logs it and clears billingInProgress.
            responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                for (purchase in purchases) {
                    acknowledgePurchase(purchase)
                }
                // Runs right after the acknowledge calls are dispatched, before their callbacks
                // post tokens. The null is therefore set first, and any posted token replaces it
                // later.
                clearPurchaseToken()
            }

            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
                billingInProgress = false
            }

            else -> {
                Log.i(TAG, "onPurchasesUpdated: $responseCode $debugMessage")
                billingInProgress = false
            }
        }
    }

    private fun clearPurchaseToken() {
        // Uses setValue, which LiveData requires to be called on the main thread.
        _isNewPurchaseAcknowledged.value = null
    }

    /**
     * Public way to close the billing connection ahead of onCleared.
     */
    fun terminateBillingConnection() {
        Log.i(TAG, "Terminating connection")
        billingClient.endConnection()
    }

    /**
     * True whenever the session repository currently holds a user.
     */
    fun hasUser(): Boolean = sessionRepository.getUser() != null

    fun getPremiumData() {
        // Loading(true) is set synchronously, before the coroutine starts.
        _fullPassModel.value = ResultViewState.Loading(show = true)
        viewModelScope.launch {
            val data = fullPassUseCase.getFullPassData()
            // postValue delivers the data later on the main thread. The synchronous setValue on
            // the next line is therefore observed before this data.
            _fullPassModel.postValue(data)
            _fullPassModel.value = ResultViewState.Loading(show = false)
        }
    }

    fun getCategoryDetail(
        isSpecialization: Boolean,
        limit: Int,
        offset: Int,
        categorySlug: String
    ) {
        // The same Loading, result, Loading(false) sequence as getPremiumData, applied to category
        // listings.
        _getCoursesCategories.value = ResultViewState.Loading(show = true)
        viewModelScope.launch {
            // isSpecialization selects the use-case method. limit, offset and categorySlug are
            // passed through unchanged.
            val response = if (!isSpecialization) {
                useCase.getCoursesByCategory(
                    limit = limit,
                    offset = offset,
                    categorySlug = categorySlug
                )
            } else {
                useCase.getSpecializationsByCategory(
                    limit = limit,
                    offset = offset,
                    categorySlug = categorySlug
                )
            }
            _getCoursesCategories.postValue(response)
            _getCoursesCategories.value = ResultViewState.Loading(show = false)
        }
    }

    /**
     * Builds one ValidatePurchase from the optional plan and the purchase token. A null plan or
     * plan field yields an empty id or item field. The result is posted to purchase, and no
     * Loading(false) is set afterwards.
     */
    fun validatePurchase(plan: Plan?, token: String) {
        _purchase.value = ResultViewState.Loading(show = true)
        viewModelScope.launch {
            val data = validatePurchaseUseCase.execute(
                ValidatePurchase(
                    purchaseToken = token,
                    productSku = plan?.price?.googlePlayId ?: "",
                    amount = plan?.price?.finalPrice.toString(),
                    items = mutableListOf(PurchaseItem(plan?.id ?: "", plan?.type ?: ""))
                )
            )
            _purchase.postValue(data)
        }
    }

    private fun retryBillingServiceConnectionWithExponentialBackoff() {}
}
