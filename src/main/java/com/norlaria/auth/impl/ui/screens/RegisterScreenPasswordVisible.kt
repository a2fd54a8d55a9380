/*
 * Supplies the register screen's initial password-visibility state as a new MutableState on every
 * call.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object RegisterScreenPasswordVisible : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)  // default: la contraseña inicia oculta
    }
}
