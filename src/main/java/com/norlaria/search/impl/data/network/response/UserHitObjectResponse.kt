/*
 * Gson model for a JSON object whose "hits" array holds user results.
 */
package com.norlaria.search.impl.data.network.response

import com.google.gson.annotations.SerializedName

data class UserHitObjectResponse(
    @SerializedName("hits")
    val listResult: List<UserHitInsideResponse>
)
