/*
 * Hosts the full pass purchase screen inside a ComposeView, combining a ChooseSubscription
 * instance with a Koin-provided FullPassComposeViewModel. State flows from both objects are
 * collected as Compose state and passed to FullPassScreen. When a plan is picked, a signed-in
 * user's choice goes to checkSubscriptionStatus with the plan's Google Play id. A guest is sent to
 * the auth activity, and its result refreshes the view model. A non-empty purchase token is
 * validated together with the selected plan, and a true purchase flag then opens
 * PurchaseSuccessActivity.
 */
package com.norlaria.fullpass.impl.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.BillingProductType
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.impl.ui.activities.PurchaseSuccessActivity
import com.norlaria.fullpass.impl.ui.screens.FullPassScreen
import com.norlaria.fullpass.impl.viewmodel.ChooseSubscription
import com.norlaria.fullpass.impl.viewmodel.FullPassComposeViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FullPassComposeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext()).apply {
            setContent {
                NorlariaTheme {
                    val context = LocalContext.current as Activity
                    // Billing client and ViewModel
                    val changeSubscription =  remember {  ChooseSubscription(context) }
                    val viewModel = getViewModel<FullPassComposeViewModel>()
                    // Null until the user picks a plan in FullPassScreen; this is the plan later
                    // handed to validatePurchase and to the success screen.
                    var planSelected by remember {  mutableStateOf<Plan?>(null) }
                    // States
                    val fullPass by viewModel.fullPass.collectAsState()
                    val activeUser  by viewModel.hasUser.collectAsState()
                    val isLoading  by viewModel.isLoading.collectAsState()
                    val purchase  by viewModel.purchase.collectAsState()
                    val subscriptions  by changeSubscription.subscriptions.collectAsState()
                    val purchasingToken  by changeSubscription.purchaseToken.collectAsState()
                    val currentLifecycleOwner = LocalLifecycleOwner.current

                    // An empty token means there is nothing to validate. Because this check sits
                    // in the composable body rather than in an effect, it runs on every
                    // recomposition while the token stays non-empty.
                    if( purchasingToken.isNotEmpty()) {
                        viewModel.validatePurchase(
                            planSelected,
                            purchasingToken
                        )
                    }

                    if (purchase) {
                        // If purchase is true but no plan was ever selected, the success screen is
                        // not opened.
                        planSelected?.let { plan ->
                            PurchaseSuccessActivity.start(
                                context = requireContext(),
                                plan = plan,
                                productType = BillingProductType.Subscription.value,
                                isOnlySubscription = true
                            )
                        }
                    }
                    // Lifecycle
                    DisposableEffect(currentLifecycleOwner) {
                        // Observing ON_RESUME instead of loading once means billing setup,
                        // subscription, premium and user data are reloaded each time the screen
                        // returns to the foreground, such as after another activity covered it.
                        val observer = LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_RESUME) {
                                changeSubscription.billingSetup()
                                changeSubscription.hasSubscription()
                                viewModel.getPremium()
                                viewModel.hasUser()
                            }
                        }
                        currentLifecycleOwner.lifecycle.addObserver(observer)

                        // Removing the observer when the owner changes or the content leaves
                        // composition stops it from calling into instances that are no longer
                        // shown.
                        onDispose {
                            currentLifecycleOwner.lifecycle.removeObserver(observer)
                        }
                    }

                    val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
                        contract = ActivityResultContracts.StartActivityForResult(),
                        onResult = { result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                val data = result.data
                                // A refresh happens only when the result is OK and LOGIN_SUCCESS
                                // is true. A null intent or a missing extra evaluates to false, so
                                // nothing reloads and the user stays treated as a guest.
                                if (data?.getBooleanExtra("LOGIN_SUCCESS", false) == true) {
                                    viewModel.getPremium()
                                    viewModel.hasUser()
                                }
                            }
                        }
                    )
                    FullPassScreen(
                        premiumData = fullPass,
                        hasUser = activeUser,
                        isLoading = isLoading
                    ) {
                        // The plan is stored before branching, so a guest's choice remains in
                        // planSelected after returning from login.
                        planSelected = it
                        if (activeUser) {
                            // A null plan, price or googlePlayId collapses to an empty productId
                            // through orEmpty rather than failing.
                            changeSubscription.checkSubscriptionStatus(
                                productId = it?.price?.googlePlayId.orEmpty()
                            )
                        } else {
                            val intent = NavigationActivity.getAuthActivityIntent(this@apply.context)
                            launcher.launch(intent)
                        }
                    }
                }
            }
        }
        return view
    }
}
