/*
 * Gson model for a response whose "hits" array lists video hits.
 */
package com.norlaria.search.impl.data.network.response

import com.google.gson.annotations.SerializedName

data class VideoHitObjectResponse(
    @SerializedName("hits")
    val listResult: List<VideoHitInsideResponse>
)
