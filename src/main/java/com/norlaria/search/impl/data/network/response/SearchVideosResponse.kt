/*
 * Gson reads the reply's hits object into result for video searches.
 */
package com.norlaria.search.impl.data.network.response

import com.google.gson.annotations.SerializedName

data class SearchVideosResponse(
    @SerializedName("hits")
    val result: VideoHitObjectResponse
)
