/*
 * Builds the data for a rules screen on the IO dispatcher by requesting the subscription state and
 * the lottery rules at the same time, then adding whether a session user exists. Both results must
 * be Success to produce a RulesModel; otherwise the first error found is returned.
 */
package com.norlaria.awards.impl.viewmodel.usecase

import com.norlaria.awards.impl.data.repository.LotteryRepository
import com.norlaria.awards.impl.viewmodel.model.RulesModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResultError
import com.norlaria.profile.impl.viewmodel.usecase.GetHasSubscription
import com.norlaria.session.impl.repository.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class RulesUseCase(
    private val lotteryRepository: LotteryRepository,
    private val sessionRepository: SessionRepository,
    private val getHasSubscription: GetHasSubscription,
) {

    suspend fun getRulesModel() = withContext(Dispatchers.IO) {

        // Read before the requests start; isLogged is true whenever this is non-null.
        val userEntity = sessionRepository.getUser()

        // Both async calls start before either is awaited, so the two requests run concurrently.
        val hasSubscriptionAsync = async { getHasSubscription.execute() }
        val lotteryAsync = async { lotteryRepository.getRules() }

        val getHasSubscription = hasSubscriptionAsync.await()
        val rules = lotteryAsync.await()

        when {
            getHasSubscription is ResultViewState.Success && rules is ResultViewState.Success -> {
                ResultViewState.Success(
                    data = RulesModel(
                        isLogged = userEntity != null,
                        hasSubscription = getHasSubscription.data,
                        rules = rules.data
                    )
                )
            }
            // Subscription errors are checked first: if both requests fail, only this resultError
            // is reported.
            getHasSubscription is ResultViewState.Error -> {
                ResultViewState.Error(getHasSubscription.resultError)
            }
            rules is ResultViewState.Error -> {
                ResultViewState.Error(rules.resultError)
            }
            else -> {
                // Reached when a result is neither Success nor Error; no cause is available, so
                // ResultError.None is reported.
                ResultViewState.Error(ResultError.None)
            }
        }
    }

}
