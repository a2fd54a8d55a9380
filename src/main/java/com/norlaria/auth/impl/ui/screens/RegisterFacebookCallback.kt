/*
 * Registers a login-result listener on the given LoginManager and passes a successful login's
 * access token string to the view model's loginFB inside a coroutine.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.runtime.State
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.norlaria.auth.impl.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RegisterFacebookCallback(
    private val loginManager: LoginManager,
    private val callbackManager: State<CallbackManager>,
    private val scope: CoroutineScope,
    private val authViewModel: AuthViewModel,
) : () -> Unit {

    override fun invoke() {
        // The callback manager is read from State when this runs, so registration uses whatever
        // instance the state holds at that moment.
        loginManager.registerCallback(callbackManager.value, object : FacebookCallback<LoginResult> {

            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
            }

            override fun onSuccess(result: LoginResult) {
                // Launching on the supplied scope ties the loginFB call's lifetime to that scope
                // rather than to the SDK callback.
                scope.launch {
                    authViewModel.loginFB(accessToken = result.accessToken.token)
                }
            }
        })
    }
}
