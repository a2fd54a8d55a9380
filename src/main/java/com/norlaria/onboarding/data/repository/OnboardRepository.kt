/*
 * Declares the onboarding data contract. The suspend functions fetch the country, categories and
 * professional skills, and register or update the user, each wrapping its outcome in
 * ResultViewState. The plain functions read and write a stored country, an onboarding-seen flag
 * and the chosen categories.
 */
package com.norlaria.onboarding.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.onboarding.data.response.AuthResponse
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.onboarding.ui.model.CountryModel
import com.norlaria.onboarding.ui.model.InterestModel
import com.norlaria.session.impl.repository.entities.UserEntity

interface OnboardRepository {
    suspend fun getMyCountry() : ResultViewState<CountryModel>
    fun setMyCountry(model: CountryModel)
    /**
     * Synchronous counterpart of getMyCountry that returns the stored country instead of making a
     * request.
     */
    fun getMyCountryLocal() : CountryModel
    fun getOnboardLooked() : Boolean
    fun setOnboardLooked(looked:Boolean)
    suspend fun getCategories() : ResultViewState<List<CategoryModel>>
    suspend fun getProfessionalSkills() : ResultViewState<List<InterestModel>>
    fun saveMyCategories(list: List<CategoryModel>)
    fun getPrefCategories(): List<CategoryModel>
    /**
     * Sends the full profile together with preferences and categories, each given both as names
     * and as ids, and yields an AuthResponse on success.
     */
    suspend fun registerCompleteOnboard(
        name : String,
        lastName : String,
        username : String,
        birthday : String,
        country : String,
        gender : String,
        cellphone : String,
        language : String,
        preferences : List<String>,
        preferencesId : List<Int>,
        categories : List<String>,
        categoriesId : List<Int>
    ) : ResultViewState<AuthResponse>
    /**
     * Changes only the preference and category lists, and yields the updated UserEntity.
     */
    suspend fun updateUser(
        preferences : List<String>,
        preferencesId : List<Int>,
        categories : List<String>,
        categoriesId : List<Int>
    ) : ResultViewState<UserEntity>
}
