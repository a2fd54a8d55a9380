/*
 * Gives a typed NavDirections for the update-password to login action, carrying no arguments.
 */
package com.norlaria.auth.impl.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norlaria.auth.R

class UpdatePasswordFragmentDirections private constructor() {
  companion object {
    public fun actionUpdatePasswordToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_UpdatePassword_to_Login)
  }
}
