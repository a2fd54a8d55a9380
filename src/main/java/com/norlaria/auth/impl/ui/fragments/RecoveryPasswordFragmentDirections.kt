/*
 * Builds the argument-free action to the waiting screen. RecoveryPasswordFragment navigates with
 * this same id and adds the email bundle itself.
 */
package com.norlaria.auth.impl.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norlaria.auth.R

class RecoveryPasswordFragmentDirections private constructor() {
  companion object {
    fun goWaitDeepLink(): NavDirections = ActionOnlyNavDirections(R.id.go_wait_deep_link)
  }
}
