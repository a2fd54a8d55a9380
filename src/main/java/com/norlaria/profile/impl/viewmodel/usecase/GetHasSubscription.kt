/*
 * Asks the profile repository whether the locally stored user has a subscription, keyed by that
 * user's country code.
 */
package com.norlaria.profile.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResultError
import com.norlaria.profile.impl.data.repository.ProfileRepository
import com.norlaria.session.impl.repository.SessionRepository

class GetHasSubscription(private val profileRepository: ProfileRepository, private val sessionRepository: SessionRepository){

    suspend fun execute(): ResultViewState<Boolean> {
        // A stored user without a country code is queried with PE. If no user is stored at all, a
        // ServerError comes back and the repository is never called.
        return sessionRepository.getUser()?.let { user ->
            val countryAlpha2Code = user.countryAlpha2Code?: "PE"
            profileRepository.getHasSubscription(countryAlpha2Code)
        } ?: ResultViewState.Error(ResultError.ServerError)
    }
}
