/*
 * Gson model of an app notification's content: title, body, optional image, the type code (P path,
 * U url, V video, S simple) and what the type needs: external link, path, subtype or video id.
 */
package com.norlaria.notifications.impl.data.response

import com.google.gson.annotations.SerializedName

data class ObjectNotificationResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("external_link")
    val externalLink: String?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("subtype")
    val subType: String?,
    @SerializedName("video_id")
    val videoId: String?,
)
