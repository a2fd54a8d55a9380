/*
 * Handles the outcome of a Facebook SDK login: a successful result hands its access token string
 * to the view model.
 */
package com.norlaria.auth.impl.ui.screens

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.norlaria.auth.impl.viewmodel.AuthViewModel

class AuthScreenFacebookCallback internal constructor(
    private val viewModel: AuthViewModel
) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        // The token is passed on before the SDK logout on the next line clears the SDK's local
        // login state.
        viewModel.loginFB(result.accessToken.token)
        LoginManager.getInstance().logOut()
    }

    /**
     * Cancelling produces no effect or state change.
     */
    override fun onCancel() {
    }

    /**
     * SDK errors are received here with no further handling.
     */
    override fun onError(error: FacebookException) {
    }
}
