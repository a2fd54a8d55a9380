/*
 * Gson model of one page of social notifications: the total count, the next and previous page
 * URLs (next carries the offset query parameter) and the page's results.
 */
package com.norlaria.notifications.impl.data.response

import com.google.gson.annotations.SerializedName

data class OldNotificationsPaginationResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val results: List<OldNotificationsResponse>?,
)
