/*
 * Every profile field here is nullable and defaults to null, so any subset can be supplied.
 */
package com.norlaria.auth.impl.data.request

data class UpdateUserRequest(
        val country: String? = null,
        val phoneWithCode: String? = null,
        val gender: String? = null,
        val username: String? = null,
        val description: String? = null,
        val image_profile: String? = null
) {
}
