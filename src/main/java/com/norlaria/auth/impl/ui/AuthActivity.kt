/*
 * Hosts the auth navigation graph and sends a recovery deep link that starts the activity, or
 * reaches it while it waits on the recovery screen, on to the password update screen. setupView takes the NavController from the nav host
 * fragment, and onNewIntent reads it later, so setupView must have run first or the lateinit
 * access throws. Both paths log the intent's action and the link's scheme and host, never the
 * link itself, which carries the recovery token.
 */
package com.norlaria.auth.impl.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.norlaria.auth.R
import com.norlaria.auth.databinding.ActivityAuthBinding
import com.norlaria.base.ui.BaseActivity

class AuthActivity : BaseActivity<ActivityAuthBinding>(ActivityAuthBinding::inflate) {

    private lateinit var navController: NavController

    private var restoredFromState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupView runs inside super.onCreate, so the flag is set first.
        restoredFromState = savedInstanceState != null
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        // The unchecked cast throws if the layout has no NavHostFragment under this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_auth_fragment) as NavHostFragment
        navController = navHostFragment.navController

        Log.d("AuthActivity-onCreate", intent?.action.toString())
        Log.d("AuthActivity-onCreate", intent?.data?.scheme.toString())
        Log.d("AuthActivity-onCreate", intent?.data?.host.toString())
        Log.d("AuthActivity-onCreate", (intent?.data != null).toString())

        // A password-reset link that starts the activity goes straight to the password update
        // screen; a restored NavController already holds the screens that link opened.
        if (!restoredFromState) {
            intent?.dataString?.let { deeplinkUri ->
                navController.navigate(R.id.UpdatePassword, bundleOf("deeplink_uri_arg" to deeplinkUri))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Log.d("AuthActivity-onNewIntent", intent?.action.toString())
        Log.d("AuthActivity-onNewIntent", intent?.data?.scheme.toString())
        Log.d("AuthActivity-onNewIntent", intent?.data?.host.toString())
        Log.d("AuthActivity-onNewIntent", (intent?.data != null).toString())

        Log.d("AuthActivity-onNewIntent", navController.currentDestination?.navigatorName.toString())
        Log.d("AuthActivity-onNewIntent", navController.currentDestination?.label.toString())

        // A missing intent or data becomes an empty string, so the argument is never null.
        val deeplinkUri = intent?.dataString ?: ""

        // When the recovery deep link screen is showing, pass the whole link on to the password update screen
        if(navController.currentDestination?.label == getString(com.norlaria.auth.R.string.fragment_recovery_password_deeplink)){
            navController.navigate(com.norlaria.auth.R.id.action_RecoveryTokenDeepLink_to_UpdatePassword, bundleOf("deeplink_uri_arg" to deeplinkUri))
        }
    }
}
