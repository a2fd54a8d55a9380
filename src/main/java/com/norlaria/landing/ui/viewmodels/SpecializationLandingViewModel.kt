/*
 * Drives a specialization landing screen. It loads the specialization detail, reviews, current
 * user and subscription status through use cases, and runs Play Billing purchases for courses,
 * specializations and subscriptions. Results reach the UI through private MutableLiveData and
 * public LiveData pairs, often as a Loading state followed by the use case result. The billing
 * path starts with connectToBillingService, which consumes already purchased in-app items; then
 * queryProductDetails fills a map keyed by product id, launchBillingFlow opens checkout,
 * onPurchasesUpdated acknowledges new purchases and posts their tokens, and validatePurchase sends
 * the token and plan to the backend.
 */
package com.norlaria.landing.ui.viewmodels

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
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.checkout.domain.entity.ValidatePurchase
import com.norlaria.checkout.domain.usecase.ValidatePurchaseUseCase
import com.norlaria.landing.domain.entity.Review
import com.norlaria.landing.domain.usecase.EnrollSpecializationUseCase
import com.norlaria.landing.domain.usecase.GetSpecializationDetailUseCase
import com.norlaria.landing.domain.usecase.GetSpecializationReviewsUseCase
import com.norlaria.profile.impl.viewmodel.usecase.GetHasSubscription
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity

import kotlinx.coroutines.launch

class SpecializationLandingViewModel(
    context: Context,
    private val getSpecializationDetailUseCase: GetSpecializationDetailUseCase,
    private val getSpecializationReviewsUseCase: GetSpecializationReviewsUseCase,
    private val enrollSpecializationUseCase: EnrollSpecializationUseCase,
    internal val validatePurchaseUseCase: ValidatePurchaseUseCase,
    private val getHasSubscription: GetHasSubscription,
    private val sessionRepository: SessionRepository,
) : ViewModel(), PurchasesUpdatedListener {

    companion object {
        private const val TAG = "SpecializationLandingViewModel"
    }

    /**
     * Starts false and is set only by validateSubscription, launched from init; it stays false
     * when the use case returns anything other than Success.
     */
    private var hasSubscription = false

    /**
     * Filled by queryProductDetails with one entry per returned product, keyed by productId. An OK
     * answer with no products posts an empty map, while a failed query posts nothing and leaves
     * the previous map in place.
     */
    private val _productWithProductDetails = MutableLiveData<Map<String, ProductDetails>>()
    val productWithProductDetails: LiveData<Map<String, ProductDetails>> =
        _productWithProductDetails

    /**
     * Receives a purchase token once its acknowledgement callback has run; clearPurchaseToken sets
     * it back to null.
     */
    private val _isNewPurchaseAcknowledged = MutableLiveData<String>()
    val isNewPurchaseAcknowledged: LiveData<String> = _isNewPurchaseAcknowledged

    /**
     * This ViewModel is registered as the listener, so every purchase result started by
     * launchBillingFlow arrives in onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * Must run before queryProductDetails or launchBillingFlow, because both return early while
     * the client is not ready.
     */
    fun connectToBillingService() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The BillingClient is ready. You can query purchases here.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    verifyPurchases()
                } else {
                    Log.e(
                        TAG,
                        "Error al conectar con el servicio de facturación. Código de respuesta: ${billingResult.responseCode}"
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                // Try to restart the connection right away.
                Log.i(TAG, "Billing connection disconnected")
                // Calls connectToBillingService again at once, with no delay or attempt count, so
                // every reconnect that succeeds also runs verifyPurchases again.
                connectToBillingService()
            }
        })
    }

    /**
     * Queries only in-app products, not subscriptions. Every purchase in the PURCHASED state is
     * consumed, pending ones are left alone, and an empty list does nothing.
     */
    private fun verifyPurchases() {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases.isNotEmpty()) {
                    purchases.forEach { purchase ->
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            consumePurchase(purchase)
                        }
                    }
                }
            } else {
                Log.e(
                    TAG,
                    "Error al verificar las compras existentes. Código de respuesta: ${billingResult.responseCode}"
                )
            }
        }
    }

    /**
     * Maps billingProductType to a Play product type: the Subscription value gives SUBS, and
     * Course, Specialization or any other string gives INAPP. Every id in productIds gets that
     * same type, for example ids a and b with the Subscription value are both queried as SUBS.
     */
    fun queryProductDetails(productIds: List<String>, billingProductType: String) {
        val productList = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(
                    when (billingProductType) {
                        BillingProductType.Subscription.value -> BillingClient.ProductType.SUBS
                        BillingProductType.Course.value, BillingProductType.Specialization.value -> BillingClient.ProductType.INAPP
                        else -> BillingClient.ProductType.INAPP
                    }
                )
                .build()
        }

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        // The params are built first, but nothing is sent unless the client is connected; the
        // method then only logs, and productWithProductDetails keeps its old value.
        if (!billingClient.isReady) {
            Log.e(TAG, "queryProductDetails: BillingClient is not ready")
            return
        }

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val productWithProductDetailsMap = if (productDetailsList.isNullOrEmpty()) {
                    Log.e(
                        TAG,
                        "onProductDetailsResponse: " +
                                "Found null or empty ProductDetails. " +
                                "Check to see if the Products you requested are correctly published " +
                                "in the Google Play Console."
                    )
                    emptyMap()
                } else {
                    // If two details share a productId, associateBy keeps the last one.
                    productDetailsList.associateBy { productDetails -> productDetails.productId }
                }

                // Uses postValue because the billing callback is not tied to the main thread.
                _productWithProductDetails.postValue(productWithProductDetailsMap)
            } else {
                Log.i(
                    TAG,
                    "onProductDetailsResponse: ${billingResult.responseCode} ${billingResult.debugMessage}"
                )
            }
        }
    }

    /**
     * Course and Specialization send the details alone, and Subscription also attaches an offer
     * token. Any other type builds an empty product list, which still goes to the billing flow
     * params.
     */
    fun launchBillingFlow(
        activity: Activity, productDetails: ProductDetails,
        billingProductType: String
    ) {
        val productDetailParamsList = when {
            billingProductType == BillingProductType.Course.value ||
                billingProductType == BillingProductType.Specialization.value
            -> {
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            }

            billingProductType == BillingProductType.Subscription.value -> {

                // Only the first entry of subscriptionOfferDetails is used, so the offer bought is
                // whichever one Play lists first.
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(
                            productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
                        )
                        .build()
                )
            }

            else -> emptyList()
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailParamsList)
            .build()

        // The readiness check comes after the params are built, so a disconnected client only logs
        // and no checkout opens.
        if (!billingClient.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
            return
        }

        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Consuming an in-app product lets the user buy it again. The result is only logged, and
     * nothing is posted to any LiveData.
     */
    private fun consumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Checks the Purchase captured before the consume call, so this reflects the state
                // seen when the purchase was queried.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    Log.d(TAG, "onConsumeResponse: ${purchase.products}")
                }
            } else {
                Log.e(
                    TAG,
                    "Error al consumir la compra: ${purchase.products}. Código de respuesta: ${billingResult.responseCode}"
                )
            }
        }
    }


    /**
     * Only unacknowledged purchases in the PURCHASED state are acknowledged; pending or already
     * acknowledged ones post nothing. The callback posts the token whatever result code it
     * receives.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (!purchase.isAcknowledged &&
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        ) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                _isNewPurchaseAcknowledged.postValue((purchase.purchaseToken))
            }
        }
    }

    /**
     * An OK response with a non-null list acknowledges each purchase. An OK response with a null
     * list, as well as any other code, reaches the last branch and is only logged, while
     * USER_CANCELED gets its own log line.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases != null
        ) {
            purchases.forEach { purchase -> acknowledgePurchase(purchase) }
            // And reset the acknowledgment status

            clearPurchaseToken()
        }
        else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
        }
        else {
            Log.i(
                TAG,
                "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}"
            )
        }
    }

    // Reset the acknowledgment status
    private fun clearPurchaseToken() {
        // Set the token to null
        _isNewPurchaseAcknowledged.value = null
    }

    /**
     * After this the client is no longer ready, so queries and checkout return early until
     * connectToBillingService is called again.
     */
    fun terminateBillingConnection() {
        Log.i(TAG, "Terminating connection")
        billingClient.endConnection()
    }

    /**
     * Filled by getSpecialization with a Loading state and the detail use case result.
     */
    private val _detail = MutableLiveData<ResultViewState<Specialization>>()
    val detail: LiveData<ResultViewState<Specialization>> = _detail

    private val _reviews = MutableLiveData<ResultViewState<List<Review>>>()
    val reviews: LiveData<ResultViewState<List<Review>>> = _reviews

    private val _enroll = MutableLiveData<ResultViewState<Boolean>>()
    val enroll: MutableLiveData<ResultViewState<Boolean>> = _enroll

    /**
     * Written by validatePurchase; the internal modifier lets other code in the same module set
     * it.
     */
    internal val _purchase = MutableLiveData<ResultViewState<Boolean>>()
    val purchase: LiveData<ResultViewState<Boolean>> = _purchase

    /**
     * Loading(true) is set synchronously through value, so this must be called on the main thread,
     * and the observer sees loading before the coroutine starts.
     */
    fun getSpecialization(slug: String) {
        _detail.value = ResultViewState.Loading(show = true)
        viewModelScope.launch {
            _detail.postValue(getSpecializationDetailUseCase.execute(slug))

            // value applies at once, while the earlier postValue is delivered later on the main
            // thread. The observer therefore sees Loading(false) first and the detail result after
            // it.
            _detail.value = ResultViewState.Loading(show = false)
        }
    }

    /**
     * Sets no Loading state and posts only the use case result.
     */
    fun getReviews(id: String) {
        viewModelScope.launch {
            _reviews.postValue(getSpecializationReviewsUseCase.execute(id))
        }
    }

    fun enroll(id: String) {
        // Uses postValue, so this Loading(true) reaches observers asynchronously, unlike the
        // synchronous set in getSpecialization.
        _enroll.postValue(ResultViewState.Loading(show = true))
        viewModelScope.launch {
            _enroll.postValue(enrollSpecializationUseCase.execute(id))
            // Set directly so the posted result is delivered after it instead of being dropped
            _enroll.value = ResultViewState.Loading(show = false)
        }
    }

    /**
     * Runs when the ViewModel is constructed, so hasSubscription reads false until the use case
     * returns.
     */
    init {
        validateSubscription()
    }

    // Consultar si el usuario tiene suscripción
    private fun validateSubscription() {
        viewModelScope.launch {
            val result = getHasSubscription.execute()

            // A Success result carries the Boolean answer in data; any other result counts as no
            // subscription.
            hasSubscription = if (result is ResultViewState.Success) result.data else false
        }
    }

    private val _getUser = MutableLiveData<UserEntity?>()
    val getUser: LiveData<UserEntity?> = _getUser

    /**
     * Posts whatever sessionRepository.getUser returns, including null, which getUser is typed to
     * allow.
     */
    fun getUserEntity() {
        viewModelScope.launch {
            _getUser.postValue(sessionRepository.getUser())
        }
    }

    /**
     * Loading(true) is posted before the plan check, so a null plan leaves the purchase LiveData
     * in the loading state with no result posted.
     */
    fun validatePurchase(
        plan: Plan?,
        productId: String,
        productType: String,
        token: String
    ) {
        _purchase.postValue(ResultViewState.Loading(show = true))
        viewModelScope.launch {
            plan?.let {
                // Course or Specialization plans send one item made from productId and the plan
                // type. Subscription plans send two items, the plan id and then productId with
                // productType. Any other plan type sends an empty list.
                val list = when {
                    plan.type == BillingProductType.Course.value ||
                            plan.type == BillingProductType.Specialization.value -> {
                        mutableListOf(
                            PurchaseItem(
                                productId = productId,
                                productType = plan.type ?: ""
                            )
                        )
                    }

                    plan.type == BillingProductType.Subscription.value -> {
                        mutableListOf(
                            PurchaseItem(
                                productId = plan.id,
                                productType = plan.type ?: ""
                            ),
                            PurchaseItem(
                                productId = productId,
                                productType = productType
                            )
                        )
                    }

                    else -> {
                        arrayListOf()
                    }
                }

                // finalPrice is built with toString on a nullable value, so a missing price or
                // finalPrice becomes the text null. A missing googlePlayId falls back to an empty
                // string for productSku.
                val purchase = ValidatePurchase(
                    purchaseToken = token,
                    productSku = plan.price?.googlePlayId ?: "",
                    items = list,
                    amount = plan.price?.finalPrice.toString()
                )

                _purchase.postValue(validatePurchaseUseCase.execute(purchase))
            }
        }
    }
}
