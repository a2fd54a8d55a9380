/*
 * Gson reads the reply's hits object into result for user searches.
 */
package com.norlaria.search.impl.data.network.response

import com.google.gson.annotations.SerializedName

data class SearchUsersResponse(
    @SerializedName("hits")
    val result: UserHitObjectResponse
)
