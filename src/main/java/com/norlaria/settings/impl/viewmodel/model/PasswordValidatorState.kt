/*
 * Carries per-field validity flags, an update flag and string resource ids for a password change
 * form; every message defaults to the same old-password-empty resource.
 */
package com.norlaria.settings.impl.viewmodel.model

import com.norlaria.settings.R

data class PasswordValidatorState(
    val isValidOldPassword: Boolean,
    val isValidNewPassword: Boolean,
    val isValidNewConfirmPassword: Boolean,
    val wasUpdated: Boolean,
    val messageOldPassword: Int = R.string.admin_account_error_old_password_empty,
    val messageNewPassword: Int = R.string.admin_account_error_old_password_empty,
    val messageNewConfirmPassword: Int = R.string.admin_account_error_old_password_empty
)
