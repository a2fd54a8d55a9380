/*
 * Holds the navigation action from the settings screen to the interest screen; the private
 * constructor leaves only the companion factory.
 */
package com.norlaria.settings.impl.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norlaria.settings.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToInterestFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_SettingsFragment_to_InterestFragment)
  }
}
