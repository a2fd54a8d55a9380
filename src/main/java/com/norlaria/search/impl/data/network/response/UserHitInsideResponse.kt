/*
 * One user hit; Gson reads its _source object into source.
 */
package com.norlaria.search.impl.data.network.response

import com.google.gson.annotations.SerializedName

data class UserHitInsideResponse(
    @SerializedName("_source")
    val source: SourceUserResponse
)
