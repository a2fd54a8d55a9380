/*
 * Drives the sign-up flow: a pre-registration call that fills the session store, a local check of
 * the onboarding form, the onboarding submission with saved category preferences, and device
 * registration for push tokens. Every remote call turns its ResponseResult into a ResultViewState,
 * and the session is written only on success. onboard is what turns the raw form fields, checked
 * and formatted, into the OnboardModel that registerCompleteOnboard then submits.
 */
package com.norlaria.auth.impl.viewmodel.usecase

import com.norlaria.auth.R
import com.norlaria.auth.impl.data.mappers.UserMapper
import com.norlaria.auth.impl.data.repository.AuthRepository
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.viewmodel.stateUi.EmailPasswordValidatorState
import com.norlaria.auth.impl.viewmodel.stateUi.OnboardRegisterValidationState
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.model.OnboardModel
import com.norlaria.base.ui.utils.isValidEmail
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.session.impl.repository.SessionRepository
import java.util.Calendar

public class RegisterUseCase(
    private val authRepository: AuthRepository,
    private val sessionRepository: SessionRepository,
    private val onboardRepository: OnboardRepository,
) {

    /**
     * Asks the server about the username and keeps only success or failure; the server's error is
     * passed through unchanged and any success payload is dropped.
     */
    public suspend fun validateUsername(username: String): ResultViewState<Unit> {
        val result = authRepository.validateUsername(username)
        return when (result) {
            is ResponseResult.Error -> {
                ResultViewState.Error(result.resultError)
            }
            is ResponseResult.Success -> {
                ResultViewState.Success(Unit)
            }
        }
    }

    public fun validatorFormat(
        email: String,
        password: String
    ): EmailPasswordValidatorState {
        // Only the email format is checked here: emailCorrect comes from isValidEmail and every
        // other field keeps the state's defaults.
        return EmailPasswordValidatorState()
            .apply {
                emailCorrect = email.isValidEmail()
            }
    }

    public suspend fun register(email: String, pwd: String): ResultViewState<Unit> {
        // The role sent on pre-registration is always the fixed ROLE constant, whatever the caller
        // passes in.
        val roleUser = ROLE
        // register
        val result = authRepository.preRegister(email = email, pwd = pwd, role = roleUser)
        // On error nothing is saved and the error is returned as is. On success the session is
        // filled in the order token, user, role, tier before success is reported.
        when (result) {
            is ResponseResult.Error -> return ResultViewState.Error(result.resultError)
            is ResponseResult.Success -> {
                // save token in database
                val accessToken = result.data.accessToken
                sessionRepository.saveTokenAuth(accessToken = accessToken.orEmpty())
                val user = UserMapper.mappingResponseToEntity(result.data.user)
                // save user in database
                sessionRepository.saveUser(user)
                // save name role
                val role = result.data.user.role ?: ""
                sessionRepository.saveRole(role = role)
                // save tier
                val tier = result.data.tier
                sessionRepository.saveTier(tier = tier)
                return ResultViewState.Success(Unit)
            }
        }
    }

    public fun onboard(
        name: String,
        lastName: String,
        username: String,
        hasBirthday: Pair<Boolean, Calendar>,
        country: String,
        gender: String,
        codeCellphone: String,
        cellphone: String,
        language: String,
    ): OnboardRegisterValidationState {
        // Fields are checked in form order and the first blank one wins, so the caller gets a
        // single error message even when several fields are empty. The birthday counts as set only
        // when the pair's flag is true, whatever the Calendar holds.
        if (name.isBlank()) {
            return getOnboardRegisterValidation(true, R.string.error_name_empty)
        }
        if (lastName.isBlank()) {
            return getOnboardRegisterValidation(true, R.string.error_lastname_empty)
        }
        if (username.isBlank()) {
            return getOnboardRegisterValidation(true, R.string.error_username_empty)
        }
        if (!hasBirthday.first) {
            return getOnboardRegisterValidation(true, R.string.error_birthday_no_selected)
        }
        if (country.isBlank()) {
            return getOnboardRegisterValidation(true, R.string.error_country_no_selected)
        }
        if (gender.isBlank()) {
            return getOnboardRegisterValidation(true, R.string.error_gender_no_selected)
        }
        if (codeCellphone.isBlank()) {
            return getOnboardRegisterValidation(true, R.string.error_code_cellphone_no_selected)
        }
        if (cellphone.isBlank()) {
            return getOnboardRegisterValidation(true, R.string.error_cellphone_empty)
        }
        if (language.isBlank()) {
            return getOnboardRegisterValidation(true, R.string.error_language_empty)
        }

        val cal = hasBirthday.second
        val year = cal.get(Calendar.YEAR)
        // Calendar months start at zero, hence the plus one. The parts are not zero padded, so 5
        // March 2000 becomes 2000-3-5.
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val birthday = year.toString() +
            SEPARATOR_DATE_FORMAT +
            month +
            SEPARATOR_DATE_FORMAT +
            day
        // The code and the number are joined with one space, so 51 and 987654 give 51 987654.
        val cellPhoneCodeComplete = "$codeCellphone $cellphone"

        // Only the name and last name are trimmed; the other fields passed the blank check but go
        // in untrimmed.
        val onboardModel = OnboardModel(
            name = name.trim(),
            lastName = lastName.trim(),
            username = username,
            birthday = birthday,
            country = country,
            gender = gender,
            cellphoneWithCode = cellPhoneCodeComplete,
            language = language
        )
        return getOnboardRegisterValidation(
            hasError = false,
            message = com.norlaria.base.R.string.accept,
            onboardModel = onboardModel
        )
    }

    /**
     * Every outcome of onboard passes through here. The model is attached only on the success
     * path, so an error state carries null.
     */
    private fun getOnboardRegisterValidation(
        hasError: Boolean,
        message: Int,
        onboardModel: OnboardModel? = null
    ): OnboardRegisterValidationState =
        OnboardRegisterValidationState(
            hasError = hasError,
            message = message,
            onboardModel = onboardModel
        )

    public suspend fun registerCompleteOnboard(onboard: OnboardModel): ResultViewState<Unit> {
        // Saved category preferences are read first and sent as two lists, slugs and ids. Both are
        // mapped from the same list, so their positions match.
        val categoriesPref = onboardRepository.getPrefCategories()
        // begin register onboard
        val result = authRepository.registerOnboard(
            name = onboard.name,
            lastName = onboard.lastName,
            username = onboard.username,
            birthday = onboard.birthday,
            country = onboard.country,
            gender = onboard.gender,
            cellphone = onboard.cellphoneWithCode,
            language = onboard.language,
            preferences = onboard.preferences,
            preferencesId = onboard.preferencesId,
            categories = categoriesPref.map { it.slug },
            categoriesId = categoriesPref.map { it.id }
        )
        when (result) {
            is ResponseResult.Error -> return ResultViewState.Error(result.resultError)
            is ResponseResult.Success -> {
                // Only the user record is refreshed here; the token, role and tier saved by
                // register stay as they were.
                val user = UserMapper.mappingResponseToEntity(result.data.user)
                sessionRepository.saveUser(user = user)
                return ResultViewState.Success(Unit)
            }
        }
    }

    public suspend fun registerDevice(
        registrationId: String,
        deviceId: String,
        type: String
    ): ResultViewState<DeviceResponse> {
        val result =
            authRepository.registerDevice(registrationId = registrationId, deviceId = deviceId, type = type)
        return when (result) {
            is ResponseResult.Error -> {
                ResultViewState.Error(result.resultError)
            }
            is ResponseResult.Success -> {
                // The session is flagged as having its push token registered only after the server
                // accepts it; errors leave the flag untouched.
                sessionRepository.FCMTokenSaved(true)
                ResultViewState.Success(result.data)
            }
        }
    }

    public companion object {
        private const val ROLE = "PLUS_STUDENT"
        /**
         * Joins the year, month and day in the birthday string built by onboard.
         */
        private const val SEPARATOR_DATE_FORMAT = "-"
    }
}
