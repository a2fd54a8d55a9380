/*
 * Provides argument-free NavDirections for the register screen's two outgoing actions, toward the
 * registration form and toward login.
 */
package com.norlaria.auth.impl.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norlaria.auth.R

class RegisterFragmentDirections private constructor() {
  companion object {
    fun goFormRegister(): NavDirections = ActionOnlyNavDirections(R.id.go_form_register)

    fun actionRegisterToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_Register_to_Login)
  }
}
