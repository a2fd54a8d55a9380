/*
 * Gson model of one social notification: who acted (id, username, photo), the action and target
 * codes, where a tap leads (redirect type and id) and when it was created.
 */
package com.norlaria.notifications.impl.data.response

import com.google.gson.annotations.SerializedName

data class OldNotificationsResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("message")
    val message: String,
    @SerializedName("action_user_id")
    val actionUserId: Long,
    @SerializedName("action_user_name")
    val actionUserName: String?,
    @SerializedName("action_user_photo")
    val actionUserPhoto: String?,
    @SerializedName("action_type")
    val actionType: String,
    @SerializedName("target_type")
    val targetType: String,
    @SerializedName("target_id")
    val targetId: Int,
    @SerializedName("redirect_type")
    val redirectType: String,
    @SerializedName("redirect_id")
    val redirectId: Int,
    @SerializedName("created")
    val created: String,
)
