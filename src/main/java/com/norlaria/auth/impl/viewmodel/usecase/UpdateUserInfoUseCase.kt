/*
 * Sends a new country, phone and gender for the current user. When the server accepts them, the
 * stored session user is replaced with the one it returns.
 */
package com.norlaria.auth.impl.viewmodel.usecase

import com.norlaria.auth.impl.data.mappers.UserMapper
import com.norlaria.auth.impl.data.repository.UserRepository
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.session.impl.repository.SessionRepository
import kotlin.Unit

class UpdateUserInfoUseCase(
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository
) {

    public suspend fun updateCountryPhoneAndGender(
        country: String,
        codePhone: String,
        phone: String,
        gender: String
    ): ResultViewState<Unit> {
        // Only the number is trimmed, not the code, so 51 and " 987 " give "51 987".
        val cellphone = "$codePhone ${phone.trim()}"
        val result = userRepository.updateUser(
            phoneWithCode = cellphone,
                gender = gender,
            country = country,
        )
        // On error the session user is left as it was and the server error is returned unchanged.
        when (result) {
            is ResponseResult.Error -> return ResultViewState.Error(result.resultError)
            is ResponseResult.Success -> {
                val user = UserMapper.mappingResponseToEntity(result.data)
                sessionRepository.saveUser(user = user)
                return ResultViewState.Success(Unit)
            }
        }
    }
}
