/*
 * Creates a navigation action to the profile destination and packs the user id and the
 * other-profile flag into the arguments bundle.
 */
package com.norlaria.menu.impl.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norlaria.menu.R

internal class MenuFragmentDirections private constructor() {
  private data class ActionMenuFragmentToProfileNavFragment(
    public val idUser: Long,
    public val isOtherProfile: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_MenuFragment_to_ProfileNavFragment

    /**
     * A new Bundle is built on every read. Its keys must match the argument names declared for the
     * destination.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("idUser", this.idUser)
        result.putBoolean("isOtherProfile", this.isOtherProfile)
        return result
      }
  }

  public companion object {
    /**
     * Returns the private action typed only as NavDirections, so callers see just its id and
     * arguments.
     */
    public fun actionMenuFragmentToProfileNavFragment(idUser: Long, isOtherProfile: Boolean):
        NavDirections = ActionMenuFragmentToProfileNavFragment(idUser, isOtherProfile)
  }
}
