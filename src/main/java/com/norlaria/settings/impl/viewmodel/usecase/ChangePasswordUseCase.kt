/*
 * Validates a password change form and asks UserRepository to update the password only when every
 * field passes. Validation failures come back as ResultViewState.Success carrying a
 * PasswordValidatorState, so only a repository error yields ResultViewState.Error.
 */
package com.norlaria.settings.impl.viewmodel.usecase

import com.norlaria.auth.impl.data.repository.UserRepository
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.settings.R
import com.norlaria.settings.impl.viewmodel.model.PasswordValidatorState

class ChangePasswordUseCase constructor(
    private val userRepository: UserRepository
) {
    suspend fun changePassword(
        password: String,
        newPassword: String,
        confirmNewPassword: String
    ): ResultViewState<PasswordValidatorState> {
        // Checks run in order and stop at the first failure, so at most one field is flagged
        // invalid; if the old, new and confirm fields are all blank, only the old-password flag is
        // set.
        return when {
            password.isBlank() -> resultViewStateByValidator(
                isValidOldPassword = false, isValidNewPassword = true, isValidNewConfirmPassword = true, wasUpdated = false
            )

            newPassword.isBlank() -> resultViewStateByValidator(
                isValidOldPassword = true, isValidNewPassword = false, isValidNewConfirmPassword = true, wasUpdated = false,
                messageNewPassword = R.string.admin_account_error_new_password_empty
            )

            confirmNewPassword.isBlank() -> resultViewStateByValidator(
                isValidOldPassword = true, isValidNewPassword = true, isValidNewConfirmPassword = false, wasUpdated = false,
                messageNewConfirmPassword = R.string.admin_account_error_new_password_confirm_empty
            )

            // Both sides are compared as typed, so "abc " does not match "abc", and the same
            // newPassword is what goes to updatePassword.
            newPassword != confirmNewPassword -> resultViewStateByValidator(
                isValidOldPassword = true,
                isValidNewPassword = true,
                isValidNewConfirmPassword = false,
                wasUpdated = false,
                messageNewConfirmPassword = R.string.admin_account_error_new_password_confirm_no_match
            )

            else -> {
                // Reached only after all four checks pass; wasUpdated is true solely when the
                // repository reports success.
                when (val res = userRepository.updatePassword(password, newPassword)) {
                    is ResponseResult.Success -> resultViewStateByValidator(
                        isValidOldPassword = true, isValidNewPassword = true, isValidNewConfirmPassword = true, wasUpdated = true
                    )

                    is ResponseResult.Error -> ResultViewState.Error(res.resultError)
                }
            }
        }
    }

    /**
     * Wraps the flags in a success result; the new and confirm messages can be overridden here, so
     * only the old password message always keeps its default.
     */
    private fun resultViewStateByValidator(
        isValidOldPassword: Boolean,
        isValidNewPassword: Boolean,
        isValidNewConfirmPassword: Boolean,
        wasUpdated: Boolean,
        messageNewPassword: Int = R.string.admin_account_error_old_password_empty,
        messageNewConfirmPassword: Int = R.string.admin_account_error_old_password_empty
    ): ResultViewState.Success<PasswordValidatorState> =
        ResultViewState.Success(
            PasswordValidatorState(
                isValidOldPassword = isValidOldPassword,
                isValidNewPassword = isValidNewPassword,
                isValidNewConfirmPassword = isValidNewConfirmPassword,
                wasUpdated = wasUpdated,
                messageNewPassword = messageNewPassword,
                messageNewConfirmPassword = messageNewConfirmPassword
            )
        )
}
