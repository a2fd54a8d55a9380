/*
 * Drives the onboarding interests step: it loads interest categories, saves the chosen interests
 * and finishes registration. Each action first sets a Loading state on its LiveData, then runs its
 * repository or use case call in viewModelScope and posts the result. Registration results and the
 * user-saved signal go through SingleLiveEvent. Interest lists and save states use
 * MutableLiveData, which keeps the latest value for new observers.
 */
package com.norlaria.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.event.SingleLiveEvent
import com.norlaria.base.ui.model.OnboardModel
import com.norlaria.onboarding.data.UserMapper
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.onboarding.data.response.AuthResponse
import com.norlaria.onboarding.data.response.UserResponse
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.onboarding.viewmodel.usecase.InterestUseCase
import com.norlaria.session.impl.repository.SessionRepository
import kotlinx.coroutines.launch
import kotlin.Pair

class InterestViewModel(
    private val useCase: InterestUseCase,
    private val onboardingRepository: OnboardRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    private val _getProfessionalSkills = MutableLiveData<ResultViewState<List<CategoryModel>>>()
    val getProfessionalSkills: LiveData<ResultViewState<List<CategoryModel>>> =
        _getProfessionalSkills

    private val _register = SingleLiveEvent<ResultViewState<AuthResponse>>()
    val onRegister: LiveData<ResultViewState<AuthResponse>> = _register

    private val _saveUser = SingleLiveEvent<Unit>()
    val onSaveUser: LiveData<Unit> = _saveUser

    private val _save = MutableLiveData<ResultViewState<Unit>>()
    val saveInterests: LiveData<ResultViewState<Unit>> = _save

    fun getInterests() {
        // Loading is set with value on the calling thread before the coroutine starts, so
        // observers see it at once; the result arrives later through postValue.
        _getProfessionalSkills.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _getProfessionalSkills.postValue(useCase.getInterests())
        }
    }

    /**
     * list holds the chosen categories and listToUnsubscribed the ones to drop; Firebase topics
     * are keyed by each category's slug.
     */
    fun registerFinish(onboard: OnboardModel, list: List<CategoryModel>, listToUnsubscribed: List<CategoryModel>) {
        _register.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // Unsubscribe calls are issued before subscribe calls, and the returned tasks are not
            // awaited, so the registration request goes out whatever their outcome.
            for (category in listToUnsubscribed) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(category.slug)
            }
            for (category in list) {
                FirebaseMessaging.getInstance().subscribeToTopic(category.slug)
            }

            // The selection is stored before the complete-onboard request, which gets slug and id
            // lists built from the same source, so their orders match.
            onboardingRepository.saveMyCategories(list)
            _register.postValue(
                onboardingRepository.registerCompleteOnboard(
                    onboard.name,
                    onboard.lastName,
                    onboard.username,
                    onboard.birthday,
                    onboard.country,
                    onboard.gender,
                    onboard.cellphoneWithCode,
                    onboard.language,
                    onboardingRepository.getPrefCategories().map { category -> category.slug },
                    onboardingRepository.getPrefCategories().map { category -> category.id },
                    list.map { category -> category.slug },
                    list.map { category -> category.id }
                )
            )
        }
    }

    fun saveUser(userResponse: UserResponse) {
        viewModelScope.launch {
            // The response is mapped to a session entity and saved before the one-shot Unit event
            // fires, so observers only proceed once the user is stored.
            sessionRepository.saveUser(UserMapper.mappingResponseToEntity(userResponse))
            _saveUser.postValue(Unit)
        }
    }

    fun saveInterests(listSelected: List<Pair<Int, String>>) {
        _save.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // The selected pairs are passed to the use case unchanged, and its result replaces the
            // Loading state.
            _save.postValue(useCase.saveInterests(listSelected))
        }
    }
}
