/*
 * Offers an argument-free navigation action from the deep-link waiting destination to password
 * update. The private constructor leaves only the companion factory.
 */
package com.norlaria.auth.impl.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norlaria.auth.R

class RecoveryPasswordDeepLinkFragmentDirections private constructor() {
  companion object {
    fun actionRecoveryTokenDeepLinkToUpdatePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_RecoveryTokenDeepLink_to_UpdatePassword)
  }
}
