/*
 * Gson wrapper for one video search hit, read from the "_source" key.
 */
package com.norlaria.search.impl.data.network.response

import com.google.gson.annotations.SerializedName

data class VideoHitInsideResponse(
    @SerializedName("_source")
    val source: SourceVideoResponse
)
