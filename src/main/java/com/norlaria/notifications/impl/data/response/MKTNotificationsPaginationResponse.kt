/*
 * Gson model of one page of app (marketing) notifications: the total count, the next and previous
 * page URLs (next carries the offset query parameter) and the page's results.
 */
package com.norlaria.notifications.impl.data.response

import com.google.gson.annotations.SerializedName

data class MKTNotificationsPaginationResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val results: List<MKTNotificationsResponse>?,
)
