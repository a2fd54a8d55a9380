/*
 * Backs a specialization landing screen. Each public loader launches a coroutine in viewModelScope
 * that calls one use case. Only on ResultViewState.Success does it push the payload into a private
 * MutableStateFlow, which the UI sees as read-only. The class also owns a Play Billing client and
 * registers itself as that client's PurchasesUpdatedListener. Callers must run
 * connectToBillingService before queryProductDetails or launchBillingFlow, because both return
 * early while the client is not ready. Purchases finished in the billing flow return through
 * onPurchasesUpdated to be acknowledged, while validatePurchase separately sends a token and plan
 * data to the validation use case.
 */
package com.norlaria.landing.ui.viewmodels

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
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
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.checkout.domain.entity.ValidatePurchase
import com.norlaria.checkout.domain.usecase.ValidatePurchaseUseCase
import com.norlaria.landing.domain.entity.Review
import com.norlaria.landing.domain.usecase.EnrollSpecializationUseCase
import com.norlaria.landing.domain.usecase.GetSpecializationDetailUseCase
import com.norlaria.landing.domain.usecase.GetSpecializationReviewsUseCase
import com.norlaria.profile.impl.viewmodel.model.UserProfileModel
import com.norlaria.profile.impl.viewmodel.usecase.GetHasSubscription
import com.norlaria.profile.impl.viewmodel.usecase.GetUserUseCase
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * context is used only to build the BillingClient and is not kept as a field; the use cases and
 * session repository are held for the coroutine loaders below.
 */
class SpecializationLandingComposeViewModel(
    context: Context,
    private val getSpecializationDetailUseCase: GetSpecializationDetailUseCase,
    private val getSpecializationReviewsUseCase: GetSpecializationReviewsUseCase,
    private val enrollSpecializationUseCase: EnrollSpecializationUseCase,
    private val validatePurchaseUseCase: ValidatePurchaseUseCase,
    private val getHasSubscription: GetHasSubscription,
    private val getUserUseCase: GetUserUseCase,
    private val sessionRepository: SessionRepository
) : ViewModel(), PurchasesUpdatedListener {

    /**
     * Null until getSpecialization succeeds; a failed or non-success call leaves the previous
     * value in place.
     */
    private val _detail = MutableStateFlow<Specialization?>(null)
    val detail = _detail.asStateFlow()

    /**
     * Shared by getUserInfo and getSpecialization. Each sets it true at the start and false in its
     * finally block, so when both run at once, whichever finishes first sets it false.
     */
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    private val _user = MutableStateFlow<UserEntity?>(null)
    val user = _user.asStateFlow()

    /**
     * Starts as an empty list rather than null; the nullable type only admits a null payload from
     * the reviews use case.
     */
    private val _reviews = MutableStateFlow<List<Review>?>(emptyList())
    val reviews = _reviews.asStateFlow()

    /**
     * Holds the Boolean returned by the enroll use case; stays at its last value on an exception
     * or a non-success result.
     */
    private val _enroll = MutableStateFlow(false)
    val enroll = _enroll.asStateFlow()

    /**
     * Holds the Boolean from the validation use case; stays at its last value when
     * validatePurchase aborts or fails.
     */
    private val _purchase = MutableStateFlow(false)
    val purchase = _purchase.asStateFlow()

    private val _getUserInfo = MutableStateFlow<UserProfileModel?>(null)
    /**
     * Exposed by a plain upcast rather than asStateFlow. The property and the getUserInfo function
     * share a name, which Kotlin allows because one is a property and the other a function.
     */
    val getUserInfo: StateFlow<UserProfileModel?> = _getUserInfo

    /**
     * Written only by validateSubscription from a coroutine, so it reads false until that
     * coroutine completes.
     */
    private var hasSubscription: Boolean = false
    /**
     * Delay before the next reconnect attempt. It doubles after each disconnect: 1000, 2000, 4000
     * … 512000 ms, then it is capped at 900000 ms.
     */
    private var reconnectMilliseconds = 1000L

    /**
     * Kotlin runs initialisers and init blocks in declaration order, so this runs before
     * billingClient below exists; validateSubscription only launches a coroutine and touches none
     * of the billing fields.
     */
    init {
        validateSubscription()
    }

    /**
     * Copies the stored session user into user without touching the loading flag.
     */
    fun getUser() {
        viewModelScope.launch {
            val result = sessionRepository.getUser()
            _user.value = result
        }
    }

    /**
     * Raises loading for the fetch. Non-success results and exceptions are both dropped, leaving
     * getUserInfo unchanged.
     */
    fun getUserInfo() {
        viewModelScope.launch {
            try {
                _loading.value = true
                val result = getUserUseCase.getUserInfoFetch()
                if (result is ResultViewState.Success){
                    _getUserInfo.value = result.data
                }
            } catch (e: Exception) {
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Loads the detail for slug into detail, with loading raised for the duration; errors leave
     * detail as it was.
     */
    fun getSpecialization(slug: String) {
        viewModelScope.launch {
            try {
                _loading.value = true
                val result = getSpecializationDetailUseCase.execute(slug)
                if (result is ResultViewState.Success){
                    _detail.value = result.data
                }
            } catch (e: Exception) {
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Does not touch loading; reviews keeps its previous list on an exception or a non-success
     * result.
     */
    fun getReviews(id: String) {
        viewModelScope.launch {
            try {
                val reviews = getSpecializationReviewsUseCase.execute(id)

                if (reviews is ResultViewState.Success){
                    _reviews.value = reviews.data
                }

            } catch (e: Exception) {
            }
        }
    }

    fun enroll(id: String) {
        viewModelScope.launch {
            try {
                val result = enrollSpecializationUseCase.execute(id)
                if (result is ResultViewState.Success) {
                    _enroll.value = result.data
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Any non-success result counts as no subscription. The `as Boolean` cast throws
     * ClassCastException if a Success payload is not a Boolean.
     */
    private fun validateSubscription() {
        viewModelScope.launch {
            val hasSubscriptionRes = getHasSubscription.execute()
            if (hasSubscriptionRes is ResultViewState.Success) {
                hasSubscription = hasSubscriptionRes.data as Boolean
            } else {
                hasSubscription = false
            }
        }
    }

    /**
     * A null plan ends the coroutine at once, without changing purchase.
     */
    fun validatePurchase(plan: Plan?, productId: String, productType: String, token: String) {
        viewModelScope.launch {
            try {
                if (plan == null) return@launch

                // Course or Specialization sends one item with the Play productId and the plan's
                // type. Subscription sends two items: the plan's own id and type, then the
                // purchased productId with productType. E.g. plan id p1 of Subscription type with
                // productId x gives [(p1, plan type), (x, productType)]. Any other type sends an
                // empty list.
                val products: MutableList<PurchaseItem> = when(plan.type) {
                    BillingProductType.Course.value, BillingProductType.Specialization.value -> {
                        mutableListOf(PurchaseItem(productId, plan.type))
                    }
                    BillingProductType.Subscription.value -> {
                        mutableListOf(
                            PurchaseItem(plan.id, plan.type),
                            PurchaseItem(productId, productType)
                        )
                    }
                    else -> { mutableListOf() }
                }

                // With no price, productId becomes an empty string and price becomes the text
                // "null", because the safe-call chain yields null and Kotlin's Any?.toString()
                // turns null into "null".
                val bodyPurchaseInfo = ValidatePurchase(
                    purchaseToken = token,
                    productSku = plan.price?.googlePlayId ?: "",
                    amount = plan.price?.finalPrice.toString(),
                    items = products,
                )

                val result = validatePurchaseUseCase.execute(bodyPurchaseInfo)
                if (result is ResultViewState.Success) {
                    _purchase.value = result.data
                }
            } catch (e: Exception) {
            }
        }
    }

    /** BILLING */

    //La propiedad billingClient y el método newBuilder() se utilizan para inicializar y configurar una instancia de BillingClient en una aplicación Android
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases() //Acá permite que se realicen compras pendientes como los pagos a plazo
        .setListener(this)
        .build()

    /**
     * Null until the first OK product-details response. After that it maps product id to details
     * and may be empty.
     */
    private val _productWithProductDetails = MutableStateFlow<Map<String, ProductDetails>?>(null)
    val productWithProductDetails = _productWithProductDetails.asStateFlow()

    /**
     * Holds the purchase token of the most recently acknowledged purchase, or null after
     * clearPurchaseToken.
     */
    private val _isNewPurchaseAcknowledged : MutableStateFlow<String?> = MutableStateFlow(null)
    val isNewPurchaseAcknowledged = _isNewPurchaseAcknowledged.asStateFlow()

    /**
     * On successful setup, reconciles existing one-time purchases through verifyPurchases; other
     * setup codes are only logged.
     */
    fun connectToBillingService() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    verifyPurchases()
                } else {
                    Log.e(TAG, "Error al conectar con el servicio de facturación. Código de respuesta: ${billingResult.responseCode}")
                }
            }
            // Schedules a retry on the shared main-looper handler with the current delay, then
            // doubles the delay for the next disconnect.
            override fun onBillingServiceDisconnected() {
                Log.i(TAG, "Billing connection disconnected")
                handler.postDelayed({
                    // Inside this lambda `this` is the enclosing listener object, because lambdas
                    // have no receiver of their own, so the retry reuses the same listener and its
                    // callbacks.
                    billingClient.startConnection(this)
                }, reconnectMilliseconds)
                // 15 * 60 * 1000 = 900000 ms. Once the delay reaches 512000, the next doubling
                // gives 1024000, and minOf keeps 900000.
                reconnectMilliseconds = minOf(reconnectMilliseconds * 2, 15 * 60 * 1000L)
            }
        })
    }

    /**
     * Queries only INAPP purchases, so subscriptions are never consumed here. Every PURCHASED item
     * is consumed, while pending ones are skipped.
     */
    private fun verifyPurchases() {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchaseList ->
            val responseCode = billingResult.responseCode
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                if(purchaseList.isNotEmpty()) {
                    purchaseList.forEach { purchase ->
                        // Verificar si la compra ha sido confirmada o no y realizar acciones según corresponda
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
     * An unrecognised billingProductType keeps the initial INAPP value. All ids in one call share
     * a single product type.
     */
    fun queryProductDetails(productIds: List<String>, billingProductType: String) {
        //QueryProductDetailsParams.Product --> This class represents a product from a specific ProductType.
        // Specify the productType of a subscription when constructing QueryProductDetailsParams.Product.
        var productType = BillingClient.ProductType.INAPP

        // >> A productType for a one time offers
        if (billingProductType == BillingProductType.Course.value || billingProductType == BillingProductType.Specialization.value) {
            productType = BillingClient.ProductType.INAPP
        }

        // >> A productType for subscriptions
        else if (billingProductType == BillingProductType.Subscription.value) {
            productType = BillingClient.ProductType.SUBS
        }

        val products = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build()

        // The readiness check comes after the params are built. If the client is not ready,
        // nothing is queried and productWithProductDetails keeps its last value.
        if (!billingClient.isReady) {
            Log.e("SpecializationLandingComposeViewModel", "queryProductDetails: BillingClient is not ready")
            return
        }

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage

            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    val productDetailsListResult: Map<String, ProductDetails> =
                        if (productDetailsList.isEmpty()) {
                            Log.e("SpecializationLandingComposeViewModel", "onProductDetailsResponse: " +
                                    "Found null or empty ProductDetails. " +
                                    "Check to see if the Products you requested are correctly published " +
                                    "in the Google Play Console.")
                            emptyMap()
                        } else {
                            // associateBy keeps the last entry when two details share a productId.
                            productDetailsList.associateBy { it.productId }
                        }
                    _productWithProductDetails.value = (productDetailsListResult)
                }
                else -> {
                    // A non-OK response leaves productWithProductDetails unchanged.
                    Log.i(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
                }
            }
        }

    }

    /**
     * Builds one ProductDetailsParams entry from productDetails according to billingProductType.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, billingProductType: String) {
        val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams>

        when (billingProductType) {
            BillingProductType.Course.value, BillingProductType.Specialization.value -> {
                productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            }

            // Subscriptions need an offer token. This takes the first offer's token, or an empty
            // string when the details carry no offers.
            BillingProductType.Subscription.value -> {
                productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: "")
                        .build()
                )
            }

            else -> {
                // An unrecognised type produces an empty params list.
                productDetailsParamsList = listOf()
            }
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // As in queryProductDetails, the ready check runs after the params are built, and no flow
        // starts while the client is not ready.
        if (!billingClient.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
            return
        }
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * purchase is captured from the caller, so the state check inside the callback reads the state
     * the purchase had at query time.
     */
    private fun consumePurchase(purchase: Purchase) {

        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            val responseCode = billingResult.responseCode

            if (responseCode == BillingClient.BillingResponseCode.OK) {

                // Verificar si la compra ha sido confirmada o no y realizar acciones según corresponda
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    Log.d(TAG, "onConsumeResponse: ${purchase.products}")
                }
            } else {
                Log.e(TAG, "Error al consumir la compra: ${purchase.products}. Código de respuesta: ${billingResult.responseCode}")
            }
        }
    }

    /**
     * Only PURCHASED purchases that are not yet acknowledged are sent, so pending purchases and
     * repeats are skipped. The callback publishes the token whatever the acknowledge result code.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {

            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

            billingClient.acknowledgePurchase(acknowledgeParams.build()) {
                _isNewPurchaseAcknowledged.value = purchase.purchaseToken
            }
        }
    }

    /**
     * Purchases reported here are acknowledged, not consumed; consumption happens only through
     * verifyPurchases after a connection is set up.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { purchase ->
                acknowledgePurchase(purchase)
            }

            // Runs right after the acknowledgements are dispatched and does not wait for their
            // callbacks, so a callback that completes afterwards sets the token again.
            clearPurchaseToken()

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
        } else {
            Log.i(TAG, "onPurchasesUpdated: $responseCode $debugMessage")
        }
    }

    private fun clearPurchaseToken() {
        _isNewPurchaseAcknowledged.value = null
    }

    /**
     * Ends the billing client connection; connectToBillingService must run again before querying
     * or launching flows.
     */
    fun terminateBillingConnection() {
        Log.i(TAG, "Terminating connection")
        billingClient.endConnection()
    }

    companion object {
        private const val TAG = "SpecializationLandingComposeViewModel"
        /**
         * A single main-looper Handler in the companion, shared by all instances and used only to
         * delay reconnect attempts.
         */
        private val handler = Handler(Looper.getMainLooper())
    }
}
