/*
 * Carries a password change; Gson writes newPassword under the key password and oldPassword under
 * old_password.
 */
package com.norlaria.auth.impl.data.request

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
        @SerializedName("password")
        val newPassword: String,
        @SerializedName("old_password")
        val oldPassword: String
)
