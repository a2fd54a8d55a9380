/*
 * Gson model of one app (marketing) notification: its id, creation date, topic and the
 * notification object with its content.
 */
package com.norlaria.notifications.impl.data.response

import com.google.gson.annotations.SerializedName

data class MKTNotificationsResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("created")
    val created: String,
    @SerializedName("object")
    val objectNotification: ObjectNotificationResponse?,
    @SerializedName("topic")
    val topic: String,
)
