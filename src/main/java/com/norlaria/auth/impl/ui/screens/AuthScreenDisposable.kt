/*
 * Unregisters the Facebook login callback when the effect that returned this object leaves
 * composition.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

class AuthScreenDisposable(private val callbackManager: CallbackManager) : DisposableEffectResult {
    override fun dispose() {
        // Must receive the same CallbackManager that was registered; otherwise the LoginManager
        // singleton keeps the screen's callback.
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }
}
