/*
 * Backs a course landing screen by loading course details, reviews, the session user and a Vimeo
 * video through use cases and repositories, and by running Google Play Billing for courses,
 * specializations and subscriptions. Every result reaches the UI through LiveData pairs: a private
 * mutable source and a public read-only view. Billing follows one path: connectToBillingService
 * opens the connection and consumes pending one-time purchases, queryProductDetails publishes a
 * map of ProductDetails, and launchBillingFlow starts checkout with one of those details. Play
 * then calls onPurchasesUpdated, which acknowledges each purchase and emits its token, after which
 * validatePurchase sends the token to the backend. queryProductDetails and launchBillingFlow
 * return early unless the client is ready, so the connection must succeed first.
 */
package com.norlaria.landing.ui.viewmodels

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
import com.android.billingclient.api.BillingClient.BillingResponseCode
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
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.domain.entity.PurchaseItem
import com.norlaria.checkout.domain.entity.ValidatePurchase
import com.norlaria.checkout.domain.usecase.ValidatePurchaseUseCase
import com.norlaria.landing.domain.entity.Review
import com.norlaria.landing.domain.usecase.EnrollCourseUseCase
import com.norlaria.landing.domain.usecase.GetCourseDetailUseCase
import com.norlaria.landing.domain.usecase.GetCourseReviewsUseCase
import com.norlaria.profile.impl.viewmodel.usecase.GetHasSubscription
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.video.impl.data.repository.VimeoRepository
import com.norlaria.video.impl.viewmodel.model.vimeomodel.VideoVimeoModel

import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Acts as its own PurchasesUpdatedListener, so purchase results from any flow this client launches
 * arrive in onPurchasesUpdated.
 */
class CourseLandingViewModel(
    context: Context,
    private val getCourseDetailUseCase: GetCourseDetailUseCase,
    private val getCourseReviewsUseCase: GetCourseReviewsUseCase,
    private val enrollCourseUseCase: EnrollCourseUseCase,
    private val getHasSubscription: GetHasSubscription,
    private val sessionRepository: SessionRepository,
    private val vimeoRepository: VimeoRepository,
    private val validatePurchaseUseCase: ValidatePurchaseUseCase,
) : ViewModel(), PurchasesUpdatedListener {

    companion object {
        private const val TAG = "CourseLandingViewModel"
        /**
         * One main-looper handler lives in the companion object and is shared by every instance;
         * it only schedules reconnect attempts.
         */
        private val handler = Handler(Looper.getMainLooper())
    }

    /**
     * Delay before the next reconnect; it starts at 1 s and doubles after each disconnect up to a
     * 15-minute cap.
     */
    private var reconnectMilliseconds = 1000L
    private var hasSubscription = false

    /**
     * Built in init with this ViewModel as listener; it is not connected until
     * connectToBillingService is called.
     */
    private val billingClient: BillingClient

    private val _productWithProductDetails = MutableLiveData<Map<String, ProductDetails>>()
    val productWithProductDetails: LiveData<Map<String, ProductDetails>> = _productWithProductDetails

    /**
     * Carries the token of each purchase whose acknowledgement callback ran, and is reset to null
     * by clearPurchaseToken.
     */
    private val _isNewPurchaseAcknowledged = MutableLiveData<String>()
    val isNewPurchaseAcknowledged: LiveData<String> = _isNewPurchaseAcknowledged

    private val _detail = MutableLiveData<ResultViewState<Course>>()
    val detail: LiveData<ResultViewState<Course>> = _detail

    private val _reviews = MutableLiveData<ResultViewState<List<Review>>>()
    val reviews: LiveData<ResultViewState<List<Review>>> = _reviews

    private val _enroll = MutableLiveData<ResultViewState<Boolean>>()
    val enroll: MutableLiveData<ResultViewState<Boolean>> = _enroll

    private val _purchase = MutableLiveData<ResultViewState<Boolean>>()
    val purchase: LiveData<ResultViewState<Boolean>> = _purchase

    private val _getUser by lazy { MutableLiveData<UserEntity>() }
    val getUser : LiveData<UserEntity> get() = _getUser

    private val _getVideoVimeo by lazy { MutableLiveData<ResultViewState<VideoVimeoModel>>() }
    val getVideoVimeoObserver: LiveData<ResultViewState<VideoVimeoModel>> get() = _getVideoVimeo

    /**
     * Subscription status is fetched as soon as the ViewModel is created, before any caller asks
     * for it.
     */
    init {
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()
        validateSubscription()
    }

    fun connectToBillingService() {
        // The same anonymous listener is reused for reconnects, so each successful reconnect runs
        // verifyPurchases again.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) verifyPurchases()
                else Log.e(
                    TAG, "Error al conectar con el servicio de facturación. " +
                            "Código de respuesta: ${billingResult.responseCode}"
                )
            }

            override fun onBillingServiceDisconnected() {
                Log.i(TAG, "Billing connection disconnected")
                // The delay uses the value before doubling, so disconnects wait 1 s, 2 s, 4 s and
                // so on up to 512 s; the next doubling gives 1,024,000 ms, which is capped at
                // 900,000 ms.
                handler.postDelayed({ billingClient.startConnection(this) }, reconnectMilliseconds)
                reconnectMilliseconds = min(reconnectMilliseconds * 2, (15 * 60 * 1000).toLong())
            }
        })
    }

    /**
     * Queries only one-time (INAPP) purchases and consumes every one in PURCHASED state; pending
     * purchases are left alone and subscriptions are never queried here.
     */
    private fun verifyPurchases() {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases.isNotEmpty()) purchases.forEach { purchase ->
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) consumePurchase(purchase)
                }
            } else Log.e(
                TAG, "Error al verificar las compras existentes. " +
                        "Código de respuesta: ${billingResult.responseCode}"
            )
        }
    }

    fun queryProductDetails(productIds: List<String>, billingProductType: String) {
        // Unknown type strings fall back to INAPP, so only the Subscription value ever requests
        // SUBS details.
        val products = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                .setProductType(
                    when (billingProductType) {
                        BillingProductType.Course.value, BillingProductType.Specialization.value -> BillingClient.ProductType.INAPP
                        BillingProductType.Subscription.value -> BillingClient.ProductType.SUBS
                        else -> BillingClient.ProductType.INAPP
                    }
                ).build()
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build()

        // The params are built before this check, but nothing is sent when the client is not
        // connected, and no LiveData is updated.
        if (!billingClient.isReady) {
            Log.e(TAG, "queryProductDetails: BillingClient is not ready")
            return
        }

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailList ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage

            if (responseCode == BillingResponseCode.OK) {
                val productDetailsMap = if (productDetailList.isNullOrEmpty()) {
                    Log.e(
                        TAG, "onProductDetailsResponse: " +
                                "Found null or empty ProductDetails. " +
                                "Check to see if the Products you requested are correctly " +
                                "published in the Google Play Console."
                    )
                    emptyMap()
                } else {
                    // The map is keyed by productId; if the same id appears twice, associateBy
                    // keeps the later entry.
                    productDetailList.associateBy { it.productId }
                }
                // postValue is used because the callback may not run on the main thread; an empty
                // map is still posted, so observers can tell that nothing was found.
                _productWithProductDetails.postValue(productDetailsMap)
            } else Log.i(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
        }
    }

    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, billingProductType: String) {
        val productDetailsParams: List<BillingFlowParams.ProductDetailsParams>
        when (billingProductType) {
            BillingProductType.Course.value, BillingProductType.Specialization.value ->
                productDetailsParams = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails).build()
                )
            // Subscriptions need an offer token: the first offer in subscriptionOfferDetails is
            // used, or an empty string when the product has no offers.
            BillingProductType.Subscription.value ->
                productDetailsParams = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: "")
                        .build()
                )
            else -> productDetailsParams = emptyList()
        }

        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParams).build()

        // Readiness is checked only after the params are built, so an unconnected client simply
        // drops the request and shows no checkout.
        if (!billingClient.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
            return
        }

        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Consuming lets a one-time product be bought again; the callback only logs, and on OK it logs
     * just when the captured purchase was PURCHASED.
     */
    private fun consumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    Log.d(TAG, "onConsumeResponse: ${purchase.products}")
                }
            } else {
                Log.e(
                    TAG, "Error al consumir la compra: " +
                            "${purchase.products}. Código de respuesta: ${billingResult.responseCode}"
                )
            }
        }
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        // Only purchased and not yet acknowledged items are acknowledged, so PENDING purchases and
        // repeated deliveries send no request.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) {
                // The callback posts the token without looking at the billing result it receives.
                _isNewPurchaseAcknowledged.postValue(purchase.purchaseToken)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        when {
            // Each purchase is acknowledged asynchronously, and the null written by
            // clearPurchaseToken is set at once. Observers therefore see null first and then each
            // token as its acknowledgement callback posts it.
            responseCode == BillingResponseCode.OK && purchases != null -> {
                purchases.forEach { purchase -> acknowledgePurchase(purchase) }
                clearPurchaseToken()
            }
            billingResult.responseCode == BillingResponseCode.USER_CANCELED ->
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
            else -> Log.i(TAG, "onPurchasesUpdated: $responseCode $debugMessage")
        }
    }

    private fun clearPurchaseToken() {
        // setValue is synchronous and must run on the main thread, unlike the postValue calls used
        // elsewhere.
        _isNewPurchaseAcknowledged.value = null
    }


    /**
     * Ends the billing connection; a delayed reconnect already queued on the shared handler is not
     * removed by this call.
     */
    fun terminateBillingConnection() {
        Log.i(TAG, "Terminating connection")
        billingClient.endConnection()
    }

    fun getCourse(slug: String) {
        // Loading(true) is set synchronously, so observers see it before the coroutine starts.
        _detail.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _detail.postValue(getCourseDetailUseCase.execute(slug))
            // setValue applies at once while the postValue above is dispatched later, so observers
            // get Loading(false) before the course result.
            _detail.value = ResultViewState.Loading(false)
        }
    }

    fun getReviews(id: String) {
        viewModelScope.launch {
            _reviews.postValue(getCourseReviewsUseCase.execute(id))
        }
    }

    fun enroll(id: String) {
        viewModelScope.launch {
            // Both values are posted; if the use case returns before the first post is dispatched,
            // LiveData delivers only the latest value, and Loading may never be observed.
            _enroll.postValue(ResultViewState.Loading(true))
            _enroll.postValue(enrollCourseUseCase.execute(id))
        }
    }

    private fun validateSubscription() {
        viewModelScope.launch {
            // Any non-Success result, including an error or a Success holding null, leaves
            // hasSubscription false.
            hasSubscription = getHasSubscription.execute().let {
                (it as? ResultViewState.Success)?.data ?: false
            }
        }
    }

    fun getUserEntity() {
        viewModelScope.launch {
            _getUser.postValue(sessionRepository.getUser())
        }
    }

    /**
     * Null or empty codes do nothing; a non-numeric code makes toLong throw NumberFormatException
     * inside the launched coroutine.
     */
    fun getVideoVimeoById(videoCode: String?) {
        videoCode?.let {
            if (videoCode.isNotEmpty()) {
                viewModelScope.launch {
                    _getVideoVimeo.postValue(vimeoRepository.getVideo(videoCode.toLong()))
                }
            }
        }
    }

    fun validatePurchase(plan: Plan?, productId: String, productType: String, token: String) {
        // Loading(true) is posted even when plan is null, and in that case no later value follows.
        _purchase.postValue(ResultViewState.Loading(true))
        viewModelScope.launch {
            plan?.run {
                // One-time products send a single item with the plan's type. Subscriptions send
                // two items: the plan id with its type, and the Play product id with the caller's
                // productType. An unknown type sends an empty list.
                val purchaseItems = when (type) {
                    BillingProductType.Course.value, BillingProductType.Specialization.value -> mutableListOf(
                        PurchaseItem(productId, type)
                    )
                    BillingProductType.Subscription.value -> mutableListOf(
                        PurchaseItem(id, type),
                        PurchaseItem(productId, productType)
                    )
                    else -> mutableListOf()
                }
                // The Play token goes first; the store id comes from the plan price, or an empty
                // string when there is no price.
                val validatePurchase = ValidatePurchase(
                    purchaseToken = token, productSku = price?.googlePlayId ?: "", amount = price?.finalPrice.toString(), items = purchaseItems
                )
                _purchase.postValue(validatePurchaseUseCase.execute(validatePurchase))
            }
        }
    }

}
