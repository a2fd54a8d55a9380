/*
 * Contract for loading interests as CategoryModel items and saving an OnboardModel's choices;
 * saving yields no value on success.
 */
package com.norlaria.onboarding.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.onboarding.ui.model.OnboardModel

interface SupportRepository {
    suspend fun getInterests() : ResultViewState<List<CategoryModel>>
    suspend fun saveInterests(onboardModel: OnboardModel) : ResultViewState<Unit>
}
