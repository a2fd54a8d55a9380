/*
 * Builds the NavDirections for the profile screen's two outgoing actions: a plain move to the
 * edit-profile screen, and a move into the video social graph that packs a video id and two flags
 * into a Bundle. Callers get them only through the companion's factory functions, because both
 * constructors are private.
 */
package com.norlaria.profile.impl.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norlaria.profile.R

class ProfileFragmentDirections private constructor() {
  private data class ActionGoNavgraphVideoSocial(
    public val idVideo: Long = -1L,
    public val isDetail: Boolean = false,
    public val UserIsLoggedKey: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_go_navgraph_video_social

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("idVideo", this.idVideo)
        result.putBoolean("isDetail", this.isDetail)
        // The Bundle key differs from the property name, so the destination must read
        // "User_isLogged_Key".
        result.putBoolean("User_isLogged_Key", this.UserIsLoggedKey)
        return result
      }
  }

  public companion object {
    public fun actionProfileFragmentToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ProfileFragment_to_EditProfileFragment)

    public fun actionGoNavgraphVideoSocial(
      idVideo: Long = -1L,
      isDetail: Boolean = false,
      UserIsLoggedKey: Boolean = false,
    ): NavDirections = ActionGoNavgraphVideoSocial(idVideo, isDetail, UserIsLoggedKey)
  }
}
