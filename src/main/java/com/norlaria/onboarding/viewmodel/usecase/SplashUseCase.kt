/*
 * Decides the splash destination from the stored onboarding flag and keeps the stored country
 * filled. wasShowOnboardFlow emits one state per collection. The country methods run their
 * repository calls on Dispatchers.IO and write either a fetched country or one fixed default
 * CountryModel.
 */
package com.norlaria.onboarding.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.onboarding.ui.model.CountryModel
import com.norlaria.onboarding.viewmodel.state.SplashState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class SplashUseCase(
    private val onboardRepository: OnboardRepository
) {

    /**
     * True maps to ShowMain and false to ShowOnboard, so a user who has already seen the
     * onboarding skips it.
     */
    private fun getInitialState(wasShowOnboard: Boolean): SplashState {
        if (wasShowOnboard) {
            return SplashState.ShowMain
        }
        return SplashState.ShowOnboard
    }

    /**
     * The flow is cold, so the repository is read only when the flow is collected; each collection
     * reads it again and emits a single state.
     */
    suspend fun wasShowOnboardFlow(): Flow<SplashState> = flow {
        val wasShowOnboard = onboardRepository.getOnboardLooked()
        val initialState = getInitialState(wasShowOnboard)
        emit(initialState)
    }
    suspend fun setMyCountryForDefault() = withContext(Dispatchers.IO) {
        onboardRepository.setMyCountry(
            CountryModel(
                id = 1,
                code = "PE",
                currency = "PEN",
                payment_currency = "PEN",
                symbol = "S/"
            )
        )
    }

    /**
     * A Success stores the fetched country, while an Error result or a thrown exception stores the
     * same default as setMyCountryForDefault.
     */
    suspend fun updateMyCountry() {
        withContext<Unit>(Dispatchers.IO) {
            try {
                val result = onboardRepository.getMyCountry()
                if (result is ResultViewState.Success) {
                    onboardRepository.setMyCountry(result.data)
                }
                else if (result is ResultViewState.Error) {
                    onboardRepository.setMyCountry(
                        CountryModel(
                            id = 1,
                            code = "PE",
                            currency = "PEN",
                            payment_currency = "PEN",
                            symbol = "S/"
                        )
                    )
                }
            }
            catch (e: Exception) {
                onboardRepository.setMyCountry(
                    CountryModel(
                        id = 1,
                        code = "PE",
                        currency = "PEN",
                        payment_currency = "PEN",
                        symbol = "S/"
                    )
                )
            }
        }
    }
}
