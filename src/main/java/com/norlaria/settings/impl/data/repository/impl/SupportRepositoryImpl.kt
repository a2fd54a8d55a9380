/*
 * Each method switches to the injected dispatcher, calls SupportCloudDataSource and turns its
 * ResponseResult into a ResultViewState, passing the error through unchanged. The methods keep no
 * shared state, so they can be called in any order.
 */
package com.norlaria.settings.impl.data.repository.impl

import com.norlaria.auth.impl.data.request.OnboardRequest
import com.norlaria.auth.impl.viewmodel.model.OnboardModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.settings.impl.data.network.datasource.SupportCloudDataSource
import com.norlaria.settings.impl.data.repository.SupportRepository
import com.norlaria.settings.impl.viewmodel.model.InterestModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SupportRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val cloudDataSource: SupportCloudDataSource
) : SupportRepository {

    override suspend fun sendFeedback(
        feedbackMessage: String,
        userForTest: Boolean
    ): ResultViewState<Unit> {
        // The when is the block's last expression, so the ResultViewState it picks becomes the
        // value withContext returns.
        return withContext(ioDispatcher) {
            when (val result = cloudDataSource.sendFeedback(feedbackMessage, userForTest)) {
                is ResponseResult.Success -> ResultViewState.Success(Unit)
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }
    }

    override suspend fun getInterests(): ResultViewState<List<InterestModel>> {
        return withContext(ioDispatcher) {
            // On success every response maps to an InterestModel in the same order, and an empty
            // list gives an empty Success, not an error.
            when (val result = cloudDataSource.getInterest()) {
                is ResponseResult.Success -> ResultViewState.Success(
                    result.data.map {
                        // Only the name changes: Kotlin's uppercase() ignores the device locale,
                        // so "music" becomes "MUSIC", while the id and slug pass through as they
                        // are.
                        InterestModel(
                            it.id,
                            it.name.uppercase(),
                            it.slug
                        )
                    }
                )
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }
    }

    override suspend fun saveInterests(onboardModel: OnboardModel): ResultViewState<Unit> {
        return withContext(ioDispatcher) {
            // Copies the onboarding model field by field into the network request, so a field
            // added to one class is only sent once it is also copied here.
            val onboardRequest = OnboardRequest(
                name = onboardModel.name,
                lastName = onboardModel.lastName,
                username = onboardModel.username,
                birthday = onboardModel.birthday,
                country = onboardModel.country,
                gender = onboardModel.gender,
                cellphoneWithCode = onboardModel.cellphoneWithCode,
                language = onboardModel.language,
                preferences = onboardModel.preferences,
                preferencesId = onboardModel.preferencesId,
                categories = onboardModel.categories,
                categoriesId = onboardModel.categoriesId,
            )

            // Only the outcome matters here: any Success payload is dropped and reported as Unit.
            when (val result = cloudDataSource.saveInterests(onboardRequest)) {
                is ResponseResult.Success -> ResultViewState.Success(Unit)
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }
    }
}
