/*
 * Holds a comment author's identity for display, with every field defaulting to zero or an empty
 * string. transformResponse builds one from the response and turns each null text field into an
 * empty string.
 */
package com.norlaria.video.impl.viewmodel.model

import com.norlaria.video.impl.data.response.UserCommentResponse

data class UserCommentModel(
    val id: Long = 0,
    val firstName: String = "",
    val lastName: String = "",
    val username: String = "",
    val imageProfile: String = ""
) {
    companion object {
        fun transformResponse(user: UserCommentResponse): UserCommentModel {
            return UserCommentModel(
                id = user.id,
                firstName = user.firstName ?: "",
                lastName = user.lastName ?: "",
                username = user.username ?: "",
                imageProfile = user.imageProfile ?: "",
            )
        }
    }
}
