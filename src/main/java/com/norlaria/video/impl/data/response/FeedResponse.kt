/*
 * Gson-mapped JSON page of social videos. Next, previous and results are nullable, so readers must
 * check them for null.
 */
package com.norlaria.video.impl.data.response

import com.google.gson.annotations.SerializedName

data class FeedResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val results: List<SocialVideoResponse>?
)
