/*
 * Gson model of one video's fields in a search response; several Kotlin property names differ from
 * their JSON keys, such as "thumbnail" read into image, "video_720" into videoUrl and "dash" into
 * videoUrlDash.
 */
package com.norlaria.search.impl.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only image is declared nullable, but Gson fills fields by reflection, so a key missing from the
 * JSON still leaves its property null.
 */
data class VideoFieldsResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("username")
    val username: String,
    @SerializedName("privacy")
    val privacy: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("thumbnail")
    val image: String?,
    @SerializedName("date")
    val date: String,
    @SerializedName("count_likes")
    val countLikes: Int,
    @SerializedName("count_shares")
    val countShares: Int,
    @SerializedName("count_favorites")
    val countFavorites: Int,
    @SerializedName("count_comments")
    val countComments: Int,
    @SerializedName("user_image")
    val userImage: String,
    @SerializedName("video_720")
    val videoUrl: String,
    @SerializedName("dash")
    val videoUrlDash: String
)
