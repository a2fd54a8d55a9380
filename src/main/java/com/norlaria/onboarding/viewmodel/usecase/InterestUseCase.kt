/*
 * Loads interest categories and marks the ones the stored user already prefers, then saves a new
 * interest selection both to the local session and through the support repository. Both methods
 * read the user through GetUserUseCase first, and saveInterests also fetches preference categories
 * so that the stored user and the outgoing OnboardModel carry the same lists.
 */
package com.norlaria.onboarding.viewmodel.usecase

import android.util.Log
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResultError
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.onboarding.data.repository.SupportRepository
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.onboarding.ui.model.OnboardModel
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import kotlin.Pair

class InterestUseCase(
    private val repository: SupportRepository,
    private val getUserUseCase: GetUserUseCase,
    private val sessionRepository: SessionRepository,
    private val onboardingRepository: OnboardRepository
) {

    /**
     * Returns the repository result in its original shape; on success the categories are flagged
     * in place, so callers see checked set on the same objects.
     */
    suspend fun getInterests(): ResultViewState<List<CategoryModel>> {
        val user = getUserUseCase.getUserLocal()
        val result = repository.getInterests()
        if (result is ResultViewState.Success) {
            // Categories already among the user's stored preferences
            val filter = result.data.filter {
                (user?.idPreferences?.firstOrNull { i -> i == it.id } ?: -1) == it.id
            }
            // Only sets checked to true; categories outside the preferences keep whatever value
            // they arrived with.
            filter.forEach {
                it.isChecked = true
            }
            Log.d("INTERESTS_LOCAL", " interest: ${ result.data }")
        }
        return result
    }

    /**
     * Each pair is read as id first and name second, so the id and name lists stay index-aligned
     * with listSelected.
     */
    suspend fun saveInterests(listSelected: List<Pair<Int, String>>): ResultViewState<Unit> {
        // Without a local user nothing is saved and a ServerError is returned.
        val userLocal = getUserUseCase.getUserLocal() ?: return ResultViewState.Error(
            ResultError.ServerError
        )
        val listPrefCategories = onboardingRepository.getPrefCategories()
        val userOnboard = OnboardModel(
            name = userLocal.firstName,
            lastName = userLocal.lastName,
            username = userLocal.username,
            birthday = userLocal.birthday,
            country = userLocal.countryAlpha2Code ?: "",
            gender = userLocal.genderId ?: "",
            cellphoneWithCode = userLocal.phoneNumber,
            language = userLocal.language,
            preferences = listSelected.map { it.second },
            preferencesId = listSelected.map { it.first },
            categories = listPrefCategories.map { it.slug },
            categoriesId = listPrefCategories.map { it.id }
        )
        val userNew = UserEntity(
            idUser = userLocal.idUser,
            firstName = userLocal.firstName,
            lastName = userLocal.lastName,
            username = userLocal.username,
            description = userLocal.description,
            email = userLocal.email,
            phoneNumber = userLocal.phoneNumber,
            language = userLocal.language,
            birthday = userLocal.birthday,
            photo = userLocal.photo,
            countryAlpha2Code = userLocal.countryAlpha2Code,
            genderId = userLocal.genderId,
            verifiedProfile = userLocal.verifiedProfile,
            preferences = listSelected.map { it.second },
            idPreferences = listSelected.map { it.first },
            categories = listPrefCategories.map { it.slug },
            categoriesId = listPrefCategories.map { it.id },
            onboard = userLocal.onboard,
            companyID = userLocal.companyID
        )
        // The local user is overwritten before the remote call, so it holds the new selection even
        // if saveInterests then returns an error.
        sessionRepository.saveUser(userNew)
        return  repository.saveInterests(userOnboard)
    }
}
