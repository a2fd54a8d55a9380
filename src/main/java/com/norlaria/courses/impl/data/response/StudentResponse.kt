/*
 * Wraps the user object read from the JSON "user" key.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class StudentResponse(
    @SerializedName("user")
    val user: UserResponse
) {
    /**
     * Builds an instance whose user is a default UserResponse.
     */
    constructor(): this(
        user = UserResponse()
    )
}
