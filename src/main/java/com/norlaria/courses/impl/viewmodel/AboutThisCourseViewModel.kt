/*
 * Backs a course detail screen: it loads the course, its reviews and related courses from
 * repositories into LiveData wrapped in ResultViewState, and it drives Google Play Billing for
 * buying the course. The billing path starts with connectToBillingService, which consumes leftover
 * in-app purchases once connected. queryProductDetails then publishes ProductDetails keyed by
 * product id, and launchBillingFlow takes one of them. Play reports the outcome to
 * onPurchasesUpdated, which acknowledges each purchase and publishes its token, while
 * validatePurchase sends a token to the backend and publishes the verdict through purchase. All
 * billing calls share one BillingClient, so queries and launches return early until it is
 * connected.
 */
package com.norlaria.courses.impl.viewmodel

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
import com.norlaria.checkout.domain.usecase.ValidatePurchaseUseCase
import com.norlaria.courses.impl.data.repository.AboutThisCourseRepository
import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.data.response.CourseReviewsPaginationResponse
import com.norlaria.courses.impl.data.response.RelatedCoursesResponse
import com.norlaria.courses.impl.viewmodel.model.CourseDetailModel
import com.norlaria.session.impl.repository.SessionRepository
import kotlinx.coroutines.launch

/**
 * The context is used only to build the BillingClient, and the class registers itself as that
 * client's PurchasesUpdatedListener, so every purchase started by launchBillingFlow comes back
 * through onPurchasesUpdated.
 */
class AboutThisCourseViewModel(
    context: Context,
    private val repository: AboutThisCourseRepository,
    private val coursesRepository: CoursesRepository,
    private val sessionRepository: SessionRepository,
    private val validatePurchaseUseCase: ValidatePurchaseUseCase
) : ViewModel(), PurchasesUpdatedListener {
    private val _hasUser = MutableLiveData<ResultViewState<Boolean>>()
    val hasUser: LiveData<ResultViewState<Boolean>> = _hasUser

    private val _getCourseDetail = MutableLiveData<ResultViewState<CourseDetailModel>>()
    val getCourseDetail: LiveData<ResultViewState<CourseDetailModel>> = _getCourseDetail

    private val _getCourseReviews =
        MutableLiveData<ResultViewState<CourseReviewsPaginationResponse>>()
    val getCourseReviews: LiveData<ResultViewState<CourseReviewsPaginationResponse>> =
        _getCourseReviews

    private val _getRelatedCourses = MutableLiveData<ResultViewState<RelatedCoursesResponse>>()
    val getRelatedCourses: LiveData<ResultViewState<RelatedCoursesResponse>> = _getRelatedCourses


    /// Google Billing
    private val _productWithProductDetails = MutableLiveData<Map<String, ProductDetails>>()
    val productWithProductDetails: LiveData<Map<String, ProductDetails>> =
        _productWithProductDetails

    /**
     * Holds the token of the last acknowledged purchase, or null after onPurchasesUpdated resets
     * it.
     */
    private val _isNewPurchaseAcknowledged = MutableLiveData<String?>()
    val isNewPurchaseAcknowledged: LiveData<String?> = _isNewPurchaseAcknowledged

    private val _purchase = MutableLiveData<ResultViewState<Boolean>>()
    val purchase: LiveData<ResultViewState<Boolean>> = _purchase

    /**
     * Built once per ViewModel, with this ViewModel as its listener; it must be connected with
     * connectToBillingService before queries or flows do anything, and terminateBillingConnection
     * ends it.
     */
    private val billingClient =
        BillingClient.newBuilder(context).enablePendingPurchases()
            .setListener(this).build()

    /**
     * Asynchronous: the listener's callbacks run later, so callers cannot assume the client is
     * ready when this returns.
     */
    fun connectToBillingService() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only a successful setup triggers the purchase check; any other code is logged
                // and no retry is made from here.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // El servicio de facturación se ha conectado correctamente
                    verifyPurchases()
                } else {
                    // Error al conectar con el servicio de facturación
                    Log.e(
                        TAG,
                        "Error al conectar con el servicio de facturación. Código de respuesta: " + billingResult.responseCode
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.i(TAG, "Billing connection disconnected")
                // Intenta reconectar en caso de desconexión
                connectToBillingService()
            }
        })
    }

    /**
     * Looks only at in-app purchases, not subscriptions, and consumes each one in the PURCHASED
     * state; pending purchases are left alone. Consuming an in-app product is what lets the same
     * product be bought again.
     */
    private fun verifyPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient.queryPurchasesAsync(params) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Las compras existentes se recuperaron correctamente
                if (purchaseList.isNotEmpty()) {
                    for (purchase in purchaseList) {
                        // Verificar si la compra está en estado PURCHASED
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            // Consumir la compra
                            consumePurchase(purchase)
                        }
                    }
                }
            } else {
                // Error al verificar las compras existentes
                Log.e(
                    TAG,
                    "Error al verificar las compras existentes. Código de respuesta: " + billingResult.responseCode
                )
            }
        }
    }


    /**
     * Queries Google Play Billing for the details of the given products.
     *
     * The result is posted to productWithProductDetails, keyed by product id.
     */
    fun queryProductDetails(productIds: List<String>, billingProductType: String) {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        // The map result is discarded; it is used only to add one Product per id to productList.
        productIds.map { productId ->
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(
                        when {
                            // Example: a Course or Specialization value maps to INAPP, a
                            // Subscription value to SUBS, and any other string falls back to
                            // INAPP. All ids in one call share this single type.
                            billingProductType == BillingProductType.Course.value || billingProductType == BillingProductType.Specialization.value -> BillingClient.ProductType.INAPP
                            billingProductType == BillingProductType.Subscription.value -> BillingClient.ProductType.SUBS
                            else -> BillingClient.ProductType.INAPP
                        }
                    )
                    .build()
            )
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()


        // The readiness check comes after the params are built; a call made before the connection
        // finishes only logs and publishes nothing.
        if (!billingClient.isReady) {
            Log.e(TAG, "queryProductDetails: BillingClient is not ready")
            return
        }

        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams
        ) { billingResult, productDetailsList ->

            // Process the result.
            val productWithProductDetails: MutableMap<String, ProductDetails> = LinkedHashMap()
            val code = billingResult.responseCode
            val debugMessage = billingResult.debugMessage

            when (code) {
                // Only an OK response publishes a map, and an OK response with no details
                // publishes an empty map. Other codes are logged and leave the previous value in
                // place.
                BillingClient.BillingResponseCode.OK -> {
                    if (productDetailsList.isEmpty()) {
                        Log.e(
                            TAG,
                            "onProductDetailsResponse: " + "Found null or empty ProductDetails. " +
                                    "Check to see if the Products you requested are correctly published " +
                                    "in the Google Play Console."
                        )

                    } else {
                        // Keys are product ids; a duplicate id keeps the last details seen, and
                        // LinkedHashMap keeps Play's order.
                        productDetailsList.map {
                            productWithProductDetails[it.productId] = it
                        }
                    }

                    _productWithProductDetails.postValue(productWithProductDetails)
                }

                else -> {
                    Log.i(
                        TAG,
                        "onProductDetailsResponse: " + "$code $debugMessage"
                    )
                }
            }
        }
    }

    /** Launches the billing flow.
     *
     * This is the entry point for launching a billing flow with Google Play.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails,
                          billingProductType: String) {
        // For a Course or Specialization, the flow gets one in-app ProductDetailsParams with no
        // offer token.
        val productDetailsParamsList = if (billingProductType == BillingProductType.Course.value ||
            billingProductType == BillingProductType.Specialization.value) {
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
                )
            } else {
                if (billingProductType == BillingProductType.Subscription.value) {
                    // Subscriptions need an offer token, taken here from the first offer listed in
                    // the details.
                    listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(
                            productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
                        )
                        .build()
                    )
                } else {
                    listOf()
                }
            }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // As in queryProductDetails, the params are built first and discarded if the client is not
        // connected.
        if (!billingClient.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
            return
        }

        // Launch the billing flow
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }


    /**
     * Called from verifyPurchases for each purchase in the PURCHASED state; the callback only logs
     * the outcome and publishes nothing.
     */
    private fun consumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // La compra se consumió correctamente

                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    Log.d(TAG, "onConsumeResponse: ${purchase.products}")
                }

            } else {
                // Error al consumir la compra
                Log.e(
                    TAG,
                    "Error al consumir la compra: " + purchase.products + ". Código de respuesta: " + billingResult.responseCode
                )
            }
        }
    }

    /**
     * Skips pending purchases and ones already acknowledged. The callback ignores its
     * BillingResult and posts the purchase token as soon as the acknowledge call returns.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)

                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams.build()
                ) {
                    _isNewPurchaseAcknowledged.postValue(
                        purchase.purchaseToken
                    )
                }
            }
        }
    }

    /**
     * Receives results of flows started by launchBillingFlow. Only an OK code with a non-null list
     * acknowledges purchases; cancellations and other codes are just logged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val code = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                acknowledgePurchase(purchase)
            }

            // The token is reset synchronously here, while the acknowledge callbacks post their
            // tokens later on the main thread, so observers see null first and then each new
            // token.
            clearPurchaseToken()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
        } else {
            Log.i(TAG, "onPurchasesUpdated: $code $debugMessage")
        }
    }

    /**
     * Uses setValue, so it must run on the main thread.
     */
    private fun clearPurchaseToken() {
        _isNewPurchaseAcknowledged.value = null
    }

    /**
     * Once ended, isReady is false, so queryProductDetails and launchBillingFlow return early
     * until connectToBillingService runs again.
     */
    fun terminateBillingConnection() {
        Log.i(TAG, "Terminating connection")
        billingClient.endConnection()
    }

    /**
     * Validates a Play purchase of a course with the backend, which enrolls the user; the result
     * comes back through purchase.
     */
    fun validatePurchase(plan: Plan?, productId: String, token: String) {
        // A null plan does nothing at all: no Loading state is set and no request is made.
        plan?.run {
            _purchase.value = ResultViewState.Loading(true)
            viewModelScope.launch {
                // Price and type are read from the Plan receiver of run; productId and the
                // purchase token come from the caller, and the request carries a single item.
                val validatePurchase = ValidatePurchase(
                    purchaseToken = token, productSku = price?.googlePlayId ?: "", amount = price?.finalPrice.toString(),
                    items = listOf(PurchaseItem(productId, type))
                )
                // The use case's ResultViewState is posted as is, replacing the Loading(true) set
                // above.
                _purchase.postValue(validatePurchaseUseCase.execute(validatePurchase))
            }
        }
    }

    /// End Google Billing

    fun hasUser(): Boolean {
        // True whenever the session repository returns a user; _hasUser is not updated here.
        return sessionRepository.getUser() != null
    }

    fun getCourseDetail(idCourse: Long) {
        // Set synchronously so observers see loading before the coroutine starts.
        this._getCourseDetail.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val result = repository.getCourseDetail(idCourse)
            this@AboutThisCourseViewModel._getCourseDetail.postValue(result)
            // viewModelScope runs on the main dispatcher, so this setValue takes effect at once
            // while the postValue above is delivered later; observers get Loading(false) first and
            // the result after it.
            this@AboutThisCourseViewModel._getCourseDetail.value = ResultViewState.Loading(false)
        }
    }

    /**
     * The offset is passed through unchanged, so pagination is handled by the repository; the same
     * Loading order as getCourseDetail applies.
     */
    fun getCourseReviews(idCourse: Long, offset: Int?) {
        this._getCourseReviews.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val result = coursesRepository.getCourseReviews(idCourse, offset)
            this@AboutThisCourseViewModel._getCourseReviews.postValue(result)
            this@AboutThisCourseViewModel._getCourseReviews.value = ResultViewState.Loading(false)
        }
    }

    /**
     * Same pattern as getCourseDetail: Loading(true), then Loading(false), then the posted
     * repository result.
     */
    fun getRelatedCourses(idCourse: Long) {
        this._getRelatedCourses.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val result = coursesRepository.getRelatedCourses(idCourse)
            this@AboutThisCourseViewModel._getRelatedCourses.postValue(result)
            this@AboutThisCourseViewModel._getRelatedCourses.value = ResultViewState.Loading(false)
        }
    }

    companion object {
        /**
         * Tag used by every log call in this class.
         */
        const val TAG = "AboutThisCourseViewModel"
    }
}
