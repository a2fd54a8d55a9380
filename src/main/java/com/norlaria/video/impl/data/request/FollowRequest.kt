/*
 * Gson-mapped JSON body that pairs a user id with an integer follow value.
 */
package com.norlaria.video.impl.data.request

import com.google.gson.annotations.SerializedName

data class FollowRequest(
    @SerializedName("user_id")
    val idUser: Long,
    @SerializedName("follow")
    val follow: Int
)
