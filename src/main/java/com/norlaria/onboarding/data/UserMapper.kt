/*
 * Converts a network user payload into the stored session user entity, filling absent text fields
 * with empty strings and absent flags with false. The private helpers split comma-separated
 * preference and category strings into lists, because the entity holds lists where the response
 * holds single strings.
 */
package com.norlaria.onboarding.data

import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.onboarding.data.response.CompanyResponse
import com.norlaria.onboarding.data.response.UserResponse
import com.norlaria.session.impl.repository.entities.UserEntity

object UserMapper {

    /**
     * Email, profile image, country and gender id pass through as they are, so a null stays null;
     * companyId is the first company's id, null when the companies list is null or empty.
     */
    fun mappingResponseToEntity(user: UserResponse) = UserEntity(
        idUser = user.idUser,
        firstName = user.firstName.orEmpty(),
        lastName = user.lastName.orEmpty(),
        username = user.username.orEmpty(),
        description = user.description.orEmpty(),
        email = user.email,
        phoneNumber = user.phoneNumber.orEmpty(),
        language = user.language.orEmpty(),
        birthday = user.birthday.orEmpty(),
        photo = user.imageProfile,
        countryAlpha2Code = user.country,
        genderId = user.genderId,
        verifiedProfile = user.verifiedProfile ?: false,
        preferences = user.preferences.transformStringPreferencesToList(),
        idPreferences = user.idPreferences.transformStringIdsPreferenceToList(),
        categories = user.categories.transformStringPreferencesToList(),
        categoriesId = user.categoriesId.transformStringIdsPreferenceToList(),
        onboard = user.onboard.orFalse(),
        companyID = user.companies?.firstOrNull()?.company?.id
    )

    private fun String?.transformStringPreferencesToList() = try {
        if (this.isNullOrEmpty()) emptyList() else this.split(",")
    } catch (e: Exception) {
        emptyList()
    }

    private fun String?.transformStringIdsPreferenceToList() = try {
        // One non-numeric element, such as "3,x", makes toInt throw, and the catch then returns an
        // empty list for the whole field rather than dropping only that element.
        if (this.isNullOrEmpty()) emptyList() else this.split(",").map { it.toInt() }
    } catch (e: Exception) {
        emptyList()
    }
}
