/*
 * Loads interest categories and submits the onboarding profile through the support cloud data
 * source, turning each network result into a view-state result. Both methods run their data-source
 * call on the injected dispatcher, which is IO by default, so callers may invoke them from the
 * main thread. A success wraps the mapped data, and an error passes the data source's error
 * through unchanged.
 */
package com.norlaria.onboarding.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.onboarding.data.network.SupportCloudDataSource
import com.norlaria.onboarding.data.repository.SupportRepository
import com.norlaria.onboarding.data.request.OnboardRequest
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.onboarding.ui.model.OnboardModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

internal class SupportRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val cloudDataSource: SupportCloudDataSource
) : SupportRepository {
    override suspend fun getInterests(): ResultViewState<List<CategoryModel>> {
        return withContext(ioDispatcher) {
            when (val result = cloudDataSource.getCategories()) {
                is ResponseResult.Success -> ResultViewState.Success(result.data.map {
                    // Names are upper-cased with Locale.ROOT so the result does not depend on the
                    // device locale. For example, Turkish rules would map "i" to a dotted capital.
                    // The last field always starts at 0.
                    CategoryModel(it.id, it.name.uppercase(Locale.ROOT), it.slug, 0)
                })
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }
    }

    override suspend fun saveInterests(onboardModel: OnboardModel):
            ResultViewState<Unit> {
        return withContext(ioDispatcher) {
            // The arguments are positional, so reordering OnboardRequest's String or List
            // parameters would silently swap same-typed values.
            val request = OnboardRequest(
                onboardModel.name,
                onboardModel.lastName,
                onboardModel.username,
                onboardModel.birthday,
                onboardModel.country,
                onboardModel.gender,
                onboardModel.cellphoneWithCode,
                onboardModel.language,
                onboardModel.preferences,
                onboardModel.preferencesId,
                onboardModel.categories,
                onboardModel.categoriesId
            )
            // Any data in a successful response is ignored, and only Unit is reported.
            when (val result = cloudDataSource.saveInterests(request)) {
                is ResponseResult.Success -> ResultViewState.Success(Unit)
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }
    }
}
