/*
 * Converts a user response from the network into the session's stored user entity. Missing text
 * becomes an empty string and missing flags become false. Comma-separated preference and category
 * strings are split into lists by two private helpers. Each helper returns an empty list when its
 * input is null, empty or cannot be parsed.
 */
package com.norlaria.auth.impl.data.mappers

import android.util.Log
import com.norlaria.auth.impl.data.response.UserResponse
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.session.impl.repository.entities.UserEntity

object UserMapper {

    /**
     * companyId is the id from the first entry in companies. It is null when companies is null or
     * empty, or when that first entry has no company.
     */
    fun mappingResponseToEntity(user: UserResponse): UserEntity {
        return UserEntity(
            idUser = user.idUser,
            firstName = user.firstName.orEmpty(),
            lastName = user.lastName.orEmpty(),
            username = user.username.orEmpty(),
            description = user.description.orEmpty(),
            email = user.email,
            birthday = user.birthday.orEmpty(),
            phoneNumber = user.phoneNumber.orEmpty(),
            language = user.language.orEmpty(),
            photo = user.imageProfile,
            countryAlpha2Code = user.country,
            genderId = user.genderId,
            verifiedProfile = user.verifiedProfile.orFalse(),
            preferences = transformStringPreferencesTolist(user.preferences),
            idPreferences = transformStringIdsPreferenceTolist(user.idPreferences),
            categories = transformStringPreferencesTolist(user.categories),
            categoriesId = transformStringIdsPreferenceTolist(user.categoriesId),
            onboard = user.onboard.orFalse(),
            companyID = user.companies?.map {it.company?.id}?.firstOrNull()
        )
    }

    private fun transformStringPreferencesTolist(preferences: String?): List<String> {
        return try {
            if (!preferences.isNullOrEmpty()) {
                // The pieces are not trimmed, so "a, b" gives "a" and " b". A trailing comma adds
                // an empty string at the end.
                val preferencesList = preferences.split(",")
                Log.d(javaClass.name, " split: $preferencesList")
                preferencesList
            } else {
                emptyList()
            }
        } catch (ex: Exception) {
            emptyList()
        }
    }

    private fun transformStringIdsPreferenceTolist(idsPreference: String?): List<Int> {
        return try {
            if (!idsPreference.isNullOrEmpty()) {
                // A single bad piece makes toInt throw, and the catch then drops the whole list.
                // For example, "3,,5" or "3, 5" returns an empty list, not [3, 5].
                val idsList = idsPreference.split(",").map(String::toInt)
                Log.d(javaClass.name, " split: $idsList")
                idsList
            } else {
                emptyList()
            }
        } catch (ex: Exception) {
            emptyList()
        }
    }

}
