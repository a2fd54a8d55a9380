/*
 * Gson request body for a problem report; the tester flag is sent under the key "tester".
 */
package com.norlaria.settings.impl.data.network.request

import com.google.gson.annotations.SerializedName

data class ProblemRequest(
    @SerializedName(value = "description")
    val description: String,
    @SerializedName(value = "tester")
    val userForTest: Boolean

)
