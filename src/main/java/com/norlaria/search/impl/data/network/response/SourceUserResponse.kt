/*
 * Gson maps a user hit's fields object into UserFieldsResponse.
 */
package com.norlaria.search.impl.data.network.response

import com.google.gson.annotations.SerializedName

data class SourceUserResponse(
    @SerializedName("fields")
    val fields: UserFieldsResponse
)
