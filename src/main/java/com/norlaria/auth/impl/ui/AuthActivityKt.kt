/*
 * Provides the Facebook CallbackManager to composables; reading it outside a providing scope
 * throws during composition.
 */
@file:JvmName("AuthActivityKt")

package com.norlaria.auth.impl.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.facebook.CallbackManager

val LocalFacebookCallbackManager: ProvidableCompositionLocal<CallbackManager> =
    staticCompositionLocalOf {
        error("No CallbackManager provided")
    }
