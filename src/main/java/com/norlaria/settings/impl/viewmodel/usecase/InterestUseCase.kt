/*
 * Loads the interest catalogue with the local user's saved choices marked, and saves a new
 * selection of interests. Reading combines the local user from GetUserUseCase with the list from
 * SupportRepository. Saving builds the same selection into both a local UserEntity and an
 * OnboardModel. The OnboardModel is sent through SupportRepository first, and the UserEntity goes
 * to SessionRepository only when that save succeeds.
 */
package com.norlaria.settings.impl.viewmodel.usecase

import android.util.Log
import com.norlaria.auth.impl.viewmodel.model.OnboardModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResultError
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.profile.impl.viewmodel.usecase.GetUserUseCase
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.settings.impl.data.repository.SupportRepository
import com.norlaria.settings.impl.viewmodel.model.InterestModel

class InterestUseCase(
    private val repository: SupportRepository,
    private val getUserUseCase: GetUserUseCase,
    private val sessionRepository: SessionRepository,
    private val onboardinRepository: OnboardRepository,
) {

    /**
     * Returns the repository result object itself, so any marking is done on the items it already
     * holds.
     */
    suspend fun getInterests(): ResultViewState<List<InterestModel>> {
        val userLocal = getUserUseCase.getUserLocal()
        val listInterests = repository.getInterests()
        // Any non-success result is returned unchanged, with no interest marked.
        if (listInterests is ResultViewState.Success) {
            // Mark the interests the local user has already chosen
            listInterests.data.filter { interest ->
                userLocal?.idPreferences?.firstOrNull { it == interest.id } ?: -1 == interest.id
            }.onEach {
                // The elvis binds tighter than ==, so an interest matches when its id is in
                // idPreferences. With idPreferences [3, 7], interests 3 and 7 are matched. Setting
                // checked on the filtered items changes the same objects held in
                // listInterests.data.
                it.isChecked = true
            }
            Log.d("INTERESTS_LOCAL", " interest: ${listInterests.data}")
        }
        return listInterests
        }


    /**
     * Each pair holds an interest id first and its name second. For [(3, "Music"), (7, "Sport")],
     * the ids list is [3, 7] and the names list is ["Music", "Sport"].
     */
    suspend fun saveInterests(listSelected: List<Pair<Int, String>>) : ResultViewState<Unit>  {
        val userLocal = getUserUseCase.getUserLocal()
        // Without a local user the method returns before either repository is called.
        if (userLocal == null) {
           return  ResultViewState.Error(ResultError.ServerError)
        }
        // Preferred categories come from the onboarding repository, and their slugs and ids are
        // copied unchanged into both objects.
        val prefCat = onboardinRepository.getPrefCategories()
        val onboardModel = OnboardModel(
            userLocal.firstName,
            userLocal.lastName,
            userLocal.username,
            userLocal.birthday,
            userLocal.countryAlpha2Code?: "",
            userLocal.genderId?: "",
            userLocal.phoneNumber,
            userLocal.language,
            listSelected.map { it.second },
            listSelected.map { it.first },
            prefCat.map { it.slug },
            prefCat.map { it.id }
        )

        // The local user is overwritten only after the remote save succeeds, so it keeps its
        // previous selection when saveInterests returns an error.
        val saveResult =  repository.saveInterests(onboardModel)
        if (saveResult is ResultViewState.Success) sessionRepository.saveUser(
            UserEntity(
                userLocal.idUser,
                userLocal.firstName,
                userLocal.lastName,
                userLocal.username,
                userLocal.description,
                userLocal.email,
                userLocal.phoneNumber,
                userLocal.language,
                userLocal.birthday,
                userLocal.photo,
                userLocal.countryAlpha2Code,
                userLocal.genderId,
                userLocal.verifiedProfile,
                listSelected.map { it.second },
                listSelected.map { it.first },
                prefCat.map { it.slug },
                prefCat.map { it.id },
                userLocal.onboard,
                userLocal.companyID
            )
        )

        // The result of the remote save is returned as it is.
        return saveResult
    }

}
