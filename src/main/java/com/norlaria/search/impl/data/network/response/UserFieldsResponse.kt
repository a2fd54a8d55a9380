package com.norlaria.search.impl.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * The indexed fields of a user: description and image may be absent.
 */
data class UserFieldsResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("followers")
    val followers: Int,
    @SerializedName("posted_videos")
    val postedVideos: Int
)
