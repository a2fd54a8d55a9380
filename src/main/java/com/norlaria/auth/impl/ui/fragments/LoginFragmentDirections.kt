/*
 * Navigation helper that exposes the recovery-password action as NavDirections; the private
 * constructor leaves only the companion factory.
 */
package com.norlaria.auth.impl.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norlaria.auth.R

class LoginFragmentDirections private constructor() {
  companion object {
    public fun goRecoveryPassword(): NavDirections = ActionOnlyNavDirections(R.id.go_recovery_password)
  }
}
