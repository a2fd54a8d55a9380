/*
 * Keeps onboarding state in PreferencesManager. The country and the category list are stored as
 * Gson JSON strings, and the seen flag is stored as a boolean. Each getter reads its own key back
 * and returns a fallback when nothing has been stored.
 */
package com.norlaria.onboarding.data.persistence.impl

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlaria.onboarding.data.persistence.OnboardLocalDataStore
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.onboarding.ui.model.CountryModel
import com.norlaria.persistence.api.PreferencesManager

class OnboardLocalDataSourceImpl(
    private val preferencesManager: PreferencesManager,
    private val gson: Gson
) : OnboardLocalDataStore {
    /**
     * Each key holds exactly one value, so changing a key leaves earlier stored data unreachable
     * by the getters.
     */
    companion object {
        const val ONBOARD_COUNTRY_KEY = "ONBOARD_COUNTRY_KEY"
        const val ONBOARD_LOOKED_KEY = "ONBOARD_LOOKED_KEY"
        const val ONBOARD_CATEGORIES_KEY = "ONBOARD_CATEGORIES_KEY"
    }

    override fun setCountry(countryModel: CountryModel) {
        preferencesManager.setString(ONBOARD_COUNTRY_KEY, gson.toJson(countryModel))
    }

    override fun getMyCountry(): CountryModel {
        val serialized = preferencesManager.getString(ONBOARD_COUNTRY_KEY)
        return if (serialized != null) {
            gson.fromJson(serialized, CountryModel::class.java)
        } else {
            // Peru is the default country when none has been stored yet
            CountryModel(1, "PE", "PEN", "PEN", "S/")
        }
    }

    override fun getOnboardLooked(): Boolean {
        return preferencesManager.getBoolean(ONBOARD_LOOKED_KEY)
    }

    override fun setOnboardLooked(looked: Boolean) {
        preferencesManager.setBoolean(ONBOARD_LOOKED_KEY, looked)
    }

    override fun saveCategories(list: List<CategoryModel>) {
        // The whole list is written as one JSON array string under a single key, and
        // getPrefCategories reads it back whole.
        preferencesManager.setString(ONBOARD_CATEGORIES_KEY, gson.toJson(list))
    }

    override fun getPrefCategories(): List<CategoryModel> {
        val serialized = preferencesManager.getString(ONBOARD_CATEGORIES_KEY) ?: return emptyList()
        // The TypeToken keeps CategoryModel as the element type, which a plain List class would
        // lose to erasure, so Gson builds CategoryModel items rather than maps.
        val type = object : TypeToken<List<CategoryModel>>() {}.type
        return gson.fromJson<List<CategoryModel>>(serialized, type)!!
    }
}
