/*
 * Builds NavDirections for the two navigation actions that leave search, one opening a profile and
 * one opening a social video. Each private data class pairs an action id with a Bundle of its
 * arguments. Callers only use the companion factory functions, and the Bundle is rebuilt on every
 * read of arguments.
 */
package com.norlaria.search.impl.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norlaria.search.R

class SearchFragmentDirections private constructor() {
  private data class ActionGoNavgraphProfile(
    val idUser: Long,
    val isOtherProfile: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_go_navgraph_profile

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("idUser", this.idUser)
            result.putBoolean("isOtherProfile", this.isOtherProfile)
            return result
        }
  }

  private data class ActionGoNavgraphVideoSocial(
    val idVideo: Long = -1,
    val isDetail: Boolean = false,
    val UserIsLoggedKey: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_go_navgraph_video_social

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("idVideo", this.idVideo)
            result.putBoolean("isDetail", this.isDetail)
            // The stored key is User_isLogged_Key, not the property name, so the receiving
            // destination must read that exact string.
            result.putBoolean("User_isLogged_Key", this.UserIsLoggedKey)
            return result
        }
  }

  companion object {
    fun actionGoNavgraphProfile(idUser: Long, isOtherProfile: Boolean): NavDirections =
        ActionGoNavgraphProfile(idUser, isOtherProfile)

    fun actionGoNavgraphVideoSocial(
      idVideo: Long = -1,
      isDetail: Boolean = false,
      UserIsLoggedKey: Boolean = false
    ): NavDirections = ActionGoNavgraphVideoSocial(idVideo, isDetail, UserIsLoggedKey)
  }
}
