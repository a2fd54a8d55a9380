/*
 * Gets the current user either fresh from the profile repository or from the session store. The
 * fetched path builds a UserProfileModel from the response: missing strings become empty strings,
 * and a missing verified flag becomes false. An error result passes its resultError through
 * unchanged.
 */
package com.norlaria.profile.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.profile.impl.data.repository.ProfileRepository
import com.norlaria.profile.impl.viewmodel.model.Companies
import com.norlaria.profile.impl.viewmodel.model.UserProfileModel
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity

class GetUserUseCase(
    private val profileRepository: ProfileRepository,
    private val sessionRepository: SessionRepository
) {

    suspend fun getUserInfoFetch(): ResultViewState<UserProfileModel> {
        return when (val user = profileRepository.getUser()) {
            is ResponseResult.Success -> {
                // email and imageProfileUrl are copied without defaults. Companies are mapped one
                // by one with Companies.mapper, in their original order.
                ResultViewState.Success(
                    UserProfileModel(
                        id = user.data.idUser,
                        firstName = user.data.firstName.orEmpty(),
                        lastName = user.data.lastName.orEmpty(),
                        userName = user.data.userName.orEmpty(),
                        email = user.data.email,
                        phoneNumber = user.data.phoneNumber.orEmpty(),
                        birthDay = user.data.birthday.orEmpty(),
                        verifiedProfile = user.data.verifiedProfile ?: false,
                        imageProfileUrl = user.data.imageProfileUrl,
                        companies = user.data.companies.map { Companies.mapper(it) }
                    )
                )
            }
            is ResponseResult.Error -> ResultViewState.Error(user.resultError)
        }
    }

    /**
     * Reads only the saved session user and makes no repository fetch. It returns null when no
     * user is stored.
     */
    suspend fun getUserLocal(): UserEntity? {
        return sessionRepository.getUser()
    }

}
