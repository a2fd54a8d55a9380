/*
 * Gson request body that sends a user id with a named action string.
 */
package com.norlaria.profile.impl.data.request

import com.google.gson.annotations.SerializedName

data class UserActionRequest(
	@SerializedName("user_id")
	val idUser: Long,
	@SerializedName("action")
	val action: String,
)
