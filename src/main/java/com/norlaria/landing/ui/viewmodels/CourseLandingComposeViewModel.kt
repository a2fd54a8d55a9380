/*
 * Backs a course landing screen by loading the user, the course detail and a Vimeo preview link,
 * enrolling in a course, and running Google Play Billing purchases, with each result exposed as a
 * StateFlow for the UI. Network calls run in viewModelScope through use cases and repositories
 * that return ResultViewState, and only a Success result changes state. Billing needs a set order:
 * connectToBillingService must be ready before queryProductDetails or launchBillingFlow do
 * anything. Purchase results return to onPurchasesUpdated because this class is the client's
 * listener, and validatePurchase sends a purchase token to the backend.
 */
package com.norlaria.landing.ui.viewmodels

import android.app.Activity
import android.content.Context
import android.net.Uri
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
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.domain.entity.PurchaseItem
import com.norlaria.checkout.domain.entity.ValidatePurchase
import com.norlaria.checkout.domain.usecase.ValidatePurchaseUseCase
import com.norlaria.landing.domain.usecase.EnrollCourseUseCase
import com.norlaria.landing.domain.usecase.GetCourseDetailUseCase
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.video.impl.data.repository.VimeoRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The Context is used only to build the BillingClient and is not kept as a field.
 */
class CourseLandingComposeViewModel(
    context: Context,
    private val getCourseDetailUseCase: GetCourseDetailUseCase,
    private val vimeoRepository: VimeoRepository,
    private val validatePurchaseUseCase: ValidatePurchaseUseCase,
    private val enrollCourseUseCase: EnrollCourseUseCase,
    private val sessionRepository: SessionRepository
) : ViewModel(), PurchasesUpdatedListener {

    /**
     * Stays null until getCourse gets a Success, so the UI can tell "not loaded" apart from a
     * loaded course.
     */
    private val _course = MutableStateFlow<Course?>(null)
    val course: StateFlow<Course?> = _course.asStateFlow()

    private val _getVideo = MutableStateFlow<Uri?>(null)
    val getVideo: StateFlow<Uri?> = _getVideo.asStateFlow()

    /**
     * Set to true by getCourse and set back to false only in the finally block of
     * getVideoVimeoById, so the spinner depends on the video call finishing.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _user = MutableStateFlow<UserEntity?>(null)
    val user: StateFlow<UserEntity?> = _user.asStateFlow()

    /**
     * True only when the enroll use case returns Success with true; errors leave the previous
     * value.
     */
    private val _enroll = MutableStateFlow(false)
    val enroll: StateFlow<Boolean> = _enroll.asStateFlow()

    /**
     * Holds the Boolean from the backend's purchase validation; it never resets to false by
     * itself.
     */
    private val _purchase = MutableStateFlow(false)
    val purchase: StateFlow<Boolean> = _purchase.asStateFlow()

    /**
     * Null until the first successful product query, then a map from product id to its
     * ProductDetails, which can be empty.
     */
    private val _productWithProductDetails = MutableStateFlow<Map<String, ProductDetails>?>(null)
    val productWithProductDetails: StateFlow<Map<String, ProductDetails>?> = _productWithProductDetails.asStateFlow()

    /**
     * Carries the token of the purchase most recently acknowledged; null means no new
     * acknowledgement is pending.
     */
    private val _isNewPurchaseAcknowledged = MutableStateFlow<String?>(null)
    val isNewPurchaseAcknowledged: StateFlow<String?> = _isNewPurchaseAcknowledged.asStateFlow()

    /**
     * Registering this ViewModel as the listener routes every launchBillingFlow outcome to
     * onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases().setListener(this).build()

    fun getUser() {
        viewModelScope.launch {
            _user.value = sessionRepository.getUser()
        }
    }

    /**
     * Any exception is swallowed, and Error or Loading responses keep the previous course.
     */
    fun getCourse(slug: String) {
        viewModelScope.launch {
            try {
                _loading.value = true
                when (val response = getCourseDetailUseCase.execute(slug)) {
                    is ResultViewState.Success -> {
                        _course.value = response.data
                    }

                    is ResultViewState.Loading -> {
                        // Do nothing
                    }

                    is ResultViewState.Error -> {
                        // Do nothing
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A null or empty code returns without launching anything, so loading is not cleared in that
     * case.
     */
    fun getVideoVimeoById(videoCode: String?) {
        videoCode?.let {
            if (it.isNotEmpty()) {
                viewModelScope.launch {
                    try {
                        // A code that is not numeric makes toLong throw; the catch swallows it and
                        // the finally still clears loading.
                        when (val response = vimeoRepository.getVideo(videoCode.toLong())) {
                            is ResultViewState.Success -> {
                                // Only the DASH playback link is published, taken from the
                                // play.dash section of the response.
                                _getVideo.value =
                                    response.data.play.dash.linkUri
                            }

                            is ResultViewState.Loading -> {
                                // Do nothing
                            }

                            is ResultViewState.Error -> {
                                // Do nothing
                            }
                        }
                    } catch (e: Exception) {
                    } finally {
                        _loading.value = false
                    }
                }
            }
        }
    }

    fun enroll(id: String) {
        viewModelScope.launch {
            try {
                when (val response = enrollCourseUseCase.execute(id)) {
                    is ResultViewState.Success -> {
                        _enroll.value = response.data
                    }

                    is ResultViewState.Loading -> {
                        // Do nothing
                    }

                    is ResultViewState.Error -> {
                        // Do nothing
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * When plan is null the coroutine does nothing, so purchase keeps its value.
     */
    fun validatePurchase(
        plan: Plan?,
        productId: String,
        productType: String,
        token: String
    ) {
        viewModelScope.launch {
            try {
                if (plan !== null) {
                    val purchaseItemList = mutableListOf<PurchaseItem>()
                    // Course and Specialization plans send one item with the store product id and
                    // the plan type.
                    if (plan.type == BillingProductType.Course.value ||
                        plan.type == BillingProductType.Specialization.value
                    ) {
                        purchaseItemList.add(
                            PurchaseItem(productId, plan.type)
                        )
                    } else if (plan.type == BillingProductType.Subscription.value) {
                        purchaseItemList.add(
                            PurchaseItem(plan.id, plan.type)
                        )
                        purchaseItemList.add(
                            PurchaseItem(productId, productType)
                        )
                    }
                    // The store id falls back to an empty string when the plan has no price.
                    val data = ValidatePurchase(
                        purchaseToken = token, productSku = plan.price?.googlePlayId ?: "",
                        amount = plan.price?.finalPrice.toString(), items = purchaseItemList
                    )
                    when (val response = validatePurchaseUseCase.execute(data)) {
                        is ResultViewState.Success -> {
                            _purchase.value = response.data
                        }

                        is ResultViewState.Loading -> {}
                        is ResultViewState.Error -> {}
                    }
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Connect to the BillingClient to make a new purchase
     */
    fun connectToBillingService() {
        // Billing work in this class assumes this connection is up; the other billing methods
        // check isReady and return early otherwise.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only a successful setup goes on to clean up old one-time purchases.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Conexión exitosa al servicio de facturación
                    // Verificar compras existentes
                    verifyPurchases()
                } else {
                    // Error al conectar con el servicio de facturación
                    Log.e(
                        TAG,
                        "Error al conectar con el servicio de facturación. Código de respuesta: ${billingResult.responseCode}"
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconectar de inmediato
                Log.i(TAG, "Billing connection disconnected")
                // Calls itself again right away, so each disconnect starts a new connection
                // attempt with a new listener.
                connectToBillingService()
            }
        })
    }

    /**
     * Verify if there are any purchases that needs to be consumed
     */
    private fun verifyPurchases() {
        // Only one-time products are queried, so subscriptions are never consumed here.
        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()

        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchasesList ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (purchasesList.isNotEmpty()) {
                        for (purchase in purchasesList) {
                            // Verificar si la compra está completada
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
     * Query the product details
     * @param productIds is the list of product IDs.
     */
    fun queryProductDetails(
        productIds: List<String>,
        billingProductType: String
    ) {
        // Every id in the list gets the same product type, taken from billingProductType; an
        // unknown type falls back to INAPP.
        val productList: List<QueryProductDetailsParams.Product> = productIds.map { productId ->
            val productType: String = when {
                billingProductType == BillingProductType.Course.value ||
                        billingProductType == BillingProductType.Specialization.value ->
                    BillingClient.ProductType.INAPP

                billingProductType == BillingProductType.Subscription.value ->
                    BillingClient.ProductType.SUBS

                else -> BillingClient.ProductType.INAPP
            }
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType).build()
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // The params are built first, but nothing is sent and the map keeps its old value if the
        // client is not connected.
        if (!billingClient.isReady) {
            Log.e(TAG, "queryProductDetails: BillingClient is not ready")
            return
        }
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            when {
                responseCode == BillingClient.BillingResponseCode.OK -> {
                    if (productDetailsList.isEmpty()) {
                        Log.e(
                            TAG,
                            "onProductDetailsResponse: Found null or empty ProductDetails. " +
                                    "Check to see if the Products you requested are correctly " +
                                    "published in the Google Play Console."
                        )
                    }
                    // associateBy keeps the last entry for a repeated productId, and an empty
                    // result still replaces a null map with an empty one.
                    _productWithProductDetails.value =
                        productDetailsList.associateBy { it.productId }
                }

                else -> {
                    Log.i(
                        TAG, "onProductDetailsResponse: $responseCode $debugMessage"
                    )
                }
            }
        }
    }

    /**
     * Launch the billing flow
     */
    fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        billingProductType: String
    ) {
        // Course and Specialization need only the details; an unknown type yields an empty list.
        val productDetailsParamsList =
            when {
                billingProductType == BillingProductType.Course.value ||
                        billingProductType == BillingProductType.Specialization.value -> {
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    )
                }

                billingProductType == BillingProductType.Subscription.value -> {
                    // Subscriptions need an offer token, so the first offer is used, with an empty
                    // string when the product has none.
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: "")
                            .build()
                    )
                }

                else -> listOf()
            }
        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            productDetailsParamsList
        ).build()

        // Launch the billing flow
        if (!billingClient.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
            return
        }
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Consume a purchase
     */
    private fun consumePurchase(purchase: Purchase) {
        // Construir el objeto ConsumeParams con el token de la compra
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                .build()

        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // The state check reads the Purchase captured from the query, not a refreshed
                    // one.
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
     * Only purchases that are completed and not yet acknowledged are acknowledged; pending or
     * already acknowledged ones are left alone.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                // The callback publishes the token without reading the BillingResult it receives.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                    _isNewPurchaseAcknowledged.value = purchase.purchaseToken
                }
            }
        }
    }

    /**
     * This ViewModel is a purchase listener, this function handles all purchase types.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // A response code of OK with a null list falls through to the generic log branch.
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when {
            responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                for (purchase in purchases) {
                    // Each purchase is acknowledged asynchronously; the results arrive later
                    // through the acknowledge callbacks.
                    acknowledgePurchase(purchase)
                }
                // Runs right after the acknowledge requests are issued, not after their callbacks,
                // so it clears any token left from an earlier purchase.
                clearPurchaseToken()
            }

            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
            }

            else -> {
                Log.i(TAG, "onPurchasesUpdated: $responseCode $debugMessage")
            }
        }
    }

    /**
     * Clear the acknowledged purchase token.
     */
    private fun clearPurchaseToken() {
        _isNewPurchaseAcknowledged.value = null
    }

    /**
     * After endConnection the client is not ready, so the queries and flow launches above return
     * early until it connects again.
     */
    fun terminateBillingConnection() {
        Log.i(TAG, "Terminating connection")
        billingClient.endConnection()
    }

    companion object {
        private const val TAG = "CourseLandingComposeViewModel"
    }
}
