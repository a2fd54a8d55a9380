/*
 * Backs the app's main screen. It holds the selected tab as Compose state, login and company-user
 * flags as one-shot events, and the trivia countdown mirrored into a StateFlow. It signs in to
 * Firebase anonymously before loading the current trivia. It also opens a Play Billing connection
 * at construction; if that finds no active, auto-renewing subscription, it calls
 * unsubscribePremium. Trivia listening does not start by itself: callers must invoke setupListen
 * and startListen, and each call adds another collector in viewModelScope.
 */
/*
 * Defines the starting delay and upper limit for a reconnect timer, in milliseconds.
 */
package com.norlaria.app.impl.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import com.norlaria.app.NorlariaApplication
import com.norlaria.app.impl.ui.MainScreenHomeTab
import com.norlaria.app.impl.viewmodel.usecase.MainUseCase
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.event.SingleLiveEvent
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.trivia.impl.data.repository.TriviaRepository
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.norlaria.trivia.impl.utils.TriviaGameFirebaseUtils
import com.norlaria.trivia.impl.utils.TriviaTimerManager
import com.norlaria.trivia.impl.viewmodel.model.Trivia
import com.norlaria.video.impl.data.repository.ExcludeVideoRepository
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

// 15 minutes
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 900000L
private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L

class MainViewModel(
    context: Context,
    private val application: NorlariaApplication,
    private val sessionRepository: SessionRepository,
    private val mainUseCase: MainUseCase,
    private val excludeVideoRepository: ExcludeVideoRepository,
    private val triviaRepository: TriviaRepository
) : ViewModel() {

    companion object {
        private const val TAG: String = "MainViewModel"
        /**
         * Lives in the companion, so one main-thread handler is shared by every instance; it is
         * used only to schedule billing reconnects.
         */
        private val handler = Handler(Looper.getMainLooper())

        /**
         * 24 * 1000 * 60 * 60 = 86,400,000 ms, exactly one day. That product fits in Int before it
         * is widened to Long.
         */
        private const val HOURS_TO_DELETE_VIDEO_EXCLUDE: Long = (24 * 1000 * 60 * 60).toLong()
    }

    private val auth: FirebaseAuth = Firebase.auth
    private val firebaseDatabase: FirebaseDatabase = FirebaseDatabase.getInstance()
    private val _selectedTab = mutableStateOf(MainScreenHomeTab.NANOS)
    val selectedTab: State<MainScreenHomeTab>
        get() = _selectedTab

    private val _getVideo = MutableLiveData<ResultViewState<NorlariaVideoModel>>()
    val getVideo: LiveData<ResultViewState<NorlariaVideoModel>>
        get() = _getVideo

    private val _onIsLogged = SingleLiveEvent<Boolean>()
    val onIsLoggedObserver: LiveData<Boolean>
        get() = _onIsLogged

    private val _isB2BUser = SingleLiveEvent<Boolean>()
    val isB2BUserObserver: LiveData<Boolean>
        get() = _isB2BUser

    private val _unsubscribePremium = MutableLiveData<ResultViewState<Boolean>>()
    val unsubscribePremium: LiveData<ResultViewState<Boolean>>
        get() = _unsubscribePremium

    private val _trivia = MutableStateFlow<Trivia?>(null)
    val trivia: StateFlow<Trivia?> =
        _trivia

    /**
     * Backoff delay for billing reconnects, in milliseconds. It starts at one second and doubles
     * after every disconnect, up to 15 minutes. Nothing in this class sets it back down after a
     * successful connection.
     */
    private var reconnectMilliseconds = 1000L

    private val _timeRemaining = MutableStateFlow<Long>(0L)
    val timeRemaining: StateFlow<Long> = _timeRemaining
    private val triviaTimerManager: TriviaTimerManager = TriviaGameFirebaseUtils

    /**
     * Each emission of application.refreshFlow reruns initTrivia. It passes the application
     * context rather than one supplied by the caller.
     */
    fun setupListen() {
        viewModelScope.launch {
            application.refreshFlow.collect {
                Log.d(TAG, "Se cumplen 20 minutos en background, reiniciando trivia.")
                val context = application.applicationContext
                initTrivia(context)
            }
        }
    }


    /**
     * drop(1) skips the first value the timer flow delivers on collection, and
     * distinctUntilChanged drops repeated values. A value of -1 opens the trivia game, but only
     * while a session user exists. The given context stays captured for as long as viewModelScope
     * lives.
     */
    fun startListen(context:Context) {
        viewModelScope.launch {
            triviaTimerManager.getCurrentTimeRemainingFlow()
                .drop(1)
                .distinctUntilChanged()
                .collect { timeRemaining ->
                    _timeRemaining.value = timeRemaining
                    Log.e("TIMEEEE", "startListen: ${timeRemaining/1000}")
                    if(timeRemaining == -1L && sessionRepository.getUser()!=null){
                        NavigationActivity.goToTriviaGame(context)
                    }
                }

        }
    }


    /**
     * The work is a callback chain: anonymous sign-in, then TriviaGameFirebaseUtils.initialize,
     * whose callback value is passed to getTrivia. Only a Success result has an effect; Error and
     * Loading are ignored, and a failed sign-in is only logged.
     */
    fun initTrivia(context: Context) {

        viewModelScope.launch {
            val result: Task<AuthResult> = auth.signInAnonymously()
            result.addOnCompleteListener { task ->
                if (task.isSuccessful) {

                    TriviaGameFirebaseUtils.initialize {
                        viewModelScope.launch {
                            val response = triviaRepository.getTrivia(it)

                            when (response) {
                                is ResultViewState.Success -> {
                                    val currentTrivia = CurrentTrivia.getCurrentTrivia()
                                    // The enrolment flag is copied only when the fetched trivia
                                    // matches the cached one. Example: cached id 5 and fetched id
                                    // 5 leads to an update; a different id, or no cached trivia,
                                    // changes nothing.
                                    if ((currentTrivia != null) && (response.data.id == currentTrivia.id)) {
                                        CurrentTrivia.updateAmIEnrolled(response.data.amIEnrolled)
                                    }
                                }

                                is ResultViewState.Error -> {

                                }

                                is ResultViewState.Loading -> {

                                }
                            }


                        }

                    }

                }
                else {
                    // Si la autenticación falló
                    Log.e("SplashViewModel", "signInAnonymously:failure", task.exception)
                }
            }
        }

    }

    /**
     * Writing Compose state recomposes whatever reads selectedTab.
     */
    fun selectTab(tab: MainScreenHomeTab) {
        _selectedTab.value = tab
    }

    fun getRole() = mainUseCase.getRole()

    private val purchasesUpdatedListener: PurchasesUpdatedListener

    val billingClient:BillingClient

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after the fields above. The listener must be assigned before the builder receives it.
     * initBillingSDK must come last because it reads billingClient.
     */
    init {
        purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->
                handlePurchaseResult(billingResult, purchases)
            }

        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        initBillingSDK()
    }

    private fun initBillingSDK() {
        // Skipped while the client is already connected, so a second connection is not started.
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val queryPurchasesParams =
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        // Looks only at subscription purchases. A purchase counts as active only
                        // if it is PURCHASED and also auto-renewing. An empty list, a pending
                        // purchase, or a purchased one with auto-renew off all leave
                        // purchaseSubscribed null, which leads to unsubscribePremium.
                        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult: BillingResult, purchases: MutableList<Purchase> ->
                            if (billingResult.responseCode == BillingResponseCode.OK) {
                                val purchaseSubscribed = purchases.find { purchase ->
                                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAutoRenewing
                                }

                                if (purchaseSubscribed == null) {
                                    unsubscribePremium()
                                }
                            }
                        }
                    }
                }

                // Re-posts startConnection with this same listener after the current delay, then
                // doubles that delay. The delays run 1 s, 2 s, 4 s, and so on up to 512 s. After
                // that, 1,024 s is capped, so every later retry waits 900 s.
                override fun onBillingServiceDisconnected() {
                    Log.i(TAG, "Billing connection disconnected")
                    handler.postDelayed({
                        billingClient.startConnection(this)
                    }, reconnectMilliseconds)
                    reconnectMilliseconds = minOf(reconnectMilliseconds * 2, 15 * 60 * 1000L)
                }
            })
        }
    }

    /**
     * Receives every purchase update through the listener registered in init.
     */
    private fun handlePurchaseResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            val purchase = purchases.firstOrNull()
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
        }
    }

    /**
     * Has no logic of its own; it only runs getProfileInfo.
     */
    fun userLoggedValidation() {
        getProfileInfo()
    }

    /**
     * postValue delivers the values on the main thread, whichever thread the coroutine runs on.
     * With no session user, both flags are false. Otherwise the logged flag comes from
     * mainUseCase.isLogged(), and the company flag is true whenever companyID is non-null.
     */
    fun getProfileInfo() {
        viewModelScope.launch {
            val user = sessionRepository.getUser()
            if (user == null) {
                _onIsLogged.postValue(false)
                _isB2BUser.postValue(false)
            } else {
                _onIsLogged.postValue(mainUseCase.isLogged())
                _isB2BUser.postValue(user.companyID != null)
            }
        }
    }

    fun deleteVideosExcluded() {
        viewModelScope.launch {
            val excludedVideosToDelete = excludeVideoRepository.getVideos().toMutableList()

            // Keep only the entries older than a day, which are then deleted
            excludedVideosToDelete.removeAll(excludedVideosToDelete.filter { videoSocialExcludeModelModel ->
                (videoSocialExcludeModelModel.timestamp + HOURS_TO_DELETE_VIDEO_EXCLUDE) >= System.currentTimeMillis()
            })
            // Example with the current time T: an entry stamped at T−25h gives T−1h, which is
            // below T, so it stays in the list and is deleted. An entry stamped at T−2h is still
            // fresh, so removeAll takes it out and it survives.
            excludeVideoRepository.deleteVideos(excludedVideosToDelete)
        }
    }

    /**
     * Loading(true) is set synchronously, which LiveData's setValue requires on the main thread,
     * before the request starts; the final result is posted when it returns. Both the UI and the
     * billing check above call this.
     */
    fun unsubscribePremium() {
        _unsubscribePremium.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val result = mainUseCase.unsubscribePremium()
            _unsubscribePremium.postValue(result)
        }
    }


    /**
     * endConnection is called only when the client reports ready.
     */
    override fun onCleared() {
        super.onCleared()
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }



    /**
     * Calls goToCompleteData only when a session user exists and at least one of firstName,
     * lastName or username is null or empty. Example: username "" triggers it. With no user,
     * nothing happens.
     */
    fun validateUserData(goToCompleteData: () -> Unit) {
        viewModelScope.launch {
            val user = sessionRepository.getUser()
            if (user != null) {
                val name = user.firstName
                val lastName = user.lastName
                val userName = user.username
                if (name.isNullOrEmpty() || lastName.isNullOrEmpty() || userName.isNullOrEmpty()) {
                    goToCompleteData()
                }
            }
        }
    }
}
