/*
 * Gson request body that sends a user id with a follow value.
 */
package com.norlaria.profile.impl.data.request

import com.google.gson.annotations.SerializedName

data class FollowUserRequest(
	@SerializedName("user_id")
	val idUser: Long,
	@SerializedName("follow")
	val follow: Int,
)
