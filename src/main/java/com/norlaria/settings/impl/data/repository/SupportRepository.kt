/*
 * Defines the suspend operations for sending feedback, fetching interests and saving onboarding
 * data, with each outcome returned as a success or error ResultViewState.
 */
package com.norlaria.settings.impl.data.repository

import com.norlaria.auth.impl.viewmodel.model.OnboardModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.settings.impl.viewmodel.model.InterestModel

interface SupportRepository {

    suspend fun sendFeedback(feedbackMessage: String, userForTest: Boolean): ResultViewState<Unit>

    suspend fun getInterests(): ResultViewState<List<InterestModel>>

    suspend fun saveInterests(onboardModel: OnboardModel): ResultViewState<Unit>
}
