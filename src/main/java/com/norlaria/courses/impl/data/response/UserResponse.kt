/*
 * Gson payload for a user profile with name, photo and credit total, read from snake_case keys.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("credit_total")
    val creditTotal: Int
){
    /**
     * Gives an all-empty default with zero credits; Gson uses a no-argument constructor when one
     * exists, so absent keys keep these values.
     */
    constructor(): this("","","",0)
}
