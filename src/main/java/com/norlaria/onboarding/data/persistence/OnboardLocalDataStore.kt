/*
 * Contract for onboarding data kept on the device: the chosen country, whether onboarding was
 * seen, and the preferred categories.
 */
package com.norlaria.onboarding.data.persistence

import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.onboarding.ui.model.CountryModel

interface OnboardLocalDataStore {
    fun setCountry(countryModel: CountryModel)
    fun getMyCountry(): CountryModel
    fun getOnboardLooked(): Boolean
    fun setOnboardLooked(looked: Boolean)
    fun saveCategories(list: List<CategoryModel>)
    fun getPrefCategories(): List<CategoryModel>
}
