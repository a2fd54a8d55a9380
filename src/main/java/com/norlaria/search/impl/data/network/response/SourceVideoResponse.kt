/*
 * Gson maps a video hit's fields object into VideoFieldsResponse.
 */
package com.norlaria.search.impl.data.network.response

import com.google.gson.annotations.SerializedName

data class SourceVideoResponse(
    @SerializedName("fields")
    val fields: VideoFieldsResponse
)
