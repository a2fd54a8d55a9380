/*
 * Turns profile repository responses into view states for the profile screen. Each suspend method
 * calls ProfileRepository once and maps ResponseResult.Error to ResultViewState.Error with the
 * same error, and Success to a Success that carries a UI model. SessionRepository is read only to
 * check for a logged-in user and, in getProfile, to supply a default id. Profile data passes
 * through the private transform methods, which trim text and fill a missing category or balance
 * with zero or empty values.
 */
package com.norlaria.profile.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.profile.impl.data.entities.responses.ProfileResponse
import com.norlaria.profile.impl.data.repository.ProfileRepository
import com.norlaria.profile.impl.viewmodel.model.Category
import com.norlaria.profile.impl.viewmodel.model.Course
import com.norlaria.profile.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.profile.impl.viewmodel.model.ProfileModel
import com.norlaria.profile.impl.viewmodel.model.UserActionEnum
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.video.impl.viewmodel.model.CategoryCourse
import com.norlaria.video.impl.viewmodel.model.CourseModel

class ProfileUseCase(
    private val profileRepository: ProfileRepository,
    private val sessionRepository: SessionRepository
) {
    /**
     * Logged in means the session currently holds a user object; no network call is made.
     */
    fun isLogged(): Boolean {
        return sessionRepository.getUser() != null
    }

    suspend fun getProfile(idUser: Long?): ResultViewState<Pair<ProfileModel, Boolean>> {
        // The login flag is read before the request and returned as the second element of the pair
        // next to the profile.
        val isLogged = isLogged()
        // Falls back to the logged-in user's id when none is given
        val id = idUser ?: sessionRepository.getUser()?.idUser
            ?: return ResultViewState.Error(ResultError.UnauthorizedUserError)
        // Reached only when an id was found; otherwise the return above yields
        // UnauthorizedUserError with no repository call.
        return when (val result = profileRepository.getProfile(id)) {
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            is ResponseResult.Success -> ResultViewState.Success(
                Pair(
                    transformProfileResponseToModel(result.data),
                    isLogged
                )
            )
        }
    }

    suspend fun getMyPositionAtRanking(): ResultViewState<MyPositionAtRanking> {
        // Points, position and increase are copied from the response into the model.
        return when (val result = profileRepository.getMyPositionAtRanking()) {
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            is ResponseResult.Success -> ResultViewState.Success(
                MyPositionAtRanking(result.data.points, result.data.position, result.data.increase)
            )
        }
    }

    /**
     * A missing description becomes an empty string, a missing currentBalance becomes zero, and
     * courses stays null when the response has no list.
     */
    private fun transformProfileResponseToModel(response: ProfileResponse): ProfileModel {
        return ProfileModel(
            id = response.id,
            firstName = response.firstName.orEmpty().trim(),
            lastName = response.lastName.orEmpty().trim(),
            description = response.description.orEmpty().trim(),
            email = response.email.orEmpty().trim(),
            userName = response.username.orEmpty().trim(),
            alreadyFollow = response.alreadyFollow,
            followers = response.followers,
            following = response.following,
            likes = response.likes,
            owner = response.owner,
            imageProfileUrl = response.imageProfile,
            role = response.role,
            courses = transformToModel(response.courses),
            points = response.points,
            currentBalance = response.currentBalance.orZero()
        )
    }

    /**
     * A null list maps to null, not to an empty list; each course's category goes through the
     * overload below.
     */
    private fun transformToModel(list: List<CourseModel>?): List<Course>? {
        return list?.map {
            Course(
                id = it.id.toLong(),
                name = it.name,
                slug = it.slug,
                category = transformToModel(it.category)
            )
        }
    }

    /**
     * A null category still yields a Category with id 0 and an empty name and slug, so every
     * Course gets a non-null category.
     */
    private fun transformToModel(category: CategoryCourse?): Category {
        return Category(
            id = category?.id?.toLong() ?: 0L,
            name = category?.name.orEmpty(),
            slug = category?.slug.orEmpty()
        )
    }

    /**
     * shouldFollow is passed through unchanged, so one method serves both follow and unfollow; a
     * success carries no data.
     */
    suspend fun follow(idUser: Long, shouldFollow: Boolean): ResultViewState<Unit> {
        return when (val result = profileRepository.follow(idUser, shouldFollow)) {
            is ResponseResult.Success -> ResultViewState.Success(Unit)
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
    }

    /**
     * Unlike the other methods, this returns the repository's result directly, with no mapping,
     * using the ACTION_BLOCK action.
     */
    suspend fun blockUser(idUser: Long): ResultViewState<Unit> {
        return profileRepository.userAction(idUser, UserActionEnum.ACTION_BLOCK)
    }
}
