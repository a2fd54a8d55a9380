/*
 * Loads interest categories, marks the ones the user already saved, and saves a new selection by
 * changing push topic subscriptions and storing the list. Each call runs in viewModelScope and
 * reports through its own LiveData, with getInterests and updateUser wrapping results in
 * ResultViewState loading states.
 */
package com.norlaria.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.messaging.FirebaseMessaging
import com.norlaria.base.data.ResultViewState
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.session.impl.repository.entities.UserEntity

import kotlinx.coroutines.launch

class OnboardInterestsViewModel(private val repository: OnboardRepository) : ViewModel() {

    private val _getInterests = MutableLiveData<ResultViewState<List<CategoryModel>>>()
    val getInterests: LiveData<ResultViewState<List<CategoryModel>>> = _getInterests

    private val _save = MutableLiveData<Unit>()
    val saveInterests: LiveData<Unit> = _save

    private val _updateUser = MutableLiveData<ResultViewState<UserEntity>>()
    val updateUser: LiveData<ResultViewState<UserEntity>> = _updateUser

    /**
     * Sets Loading(true) at once with setValue, so it must be called on the main thread; the saved
     * choices and the full list are then fetched one after the other.
     */
    fun getInterests() {
        _getInterests.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val saved = repository.getPrefCategories()
            val catResult = repository.getCategories()
            // Mark categories the user has already chosen
            if (catResult is ResultViewState.Success) {
                // Marks saved choices on the fetched models in place by matching ids; for
                // categories 1, 2, 3 and saved 2, only category 2 is checked. A failed result
                // passes through unchanged.
                for (cat in catResult.data) {
                    for (saved in saved) {
                        if (cat.id == saved.id) {
                            cat.isChecked = true
                        }
                    }
                }
            }
            _getInterests.postValue(catResult)
            _getInterests.value = ResultViewState.Loading(false)
        }
    }

    /**
     * Topic names are category slugs. The unsubscribe calls are issued before the subscribe calls,
     * and none of their tasks is awaited before the repository save.
     */
    fun saveInterests(list: List<CategoryModel>, listToUnsubscribed: List<CategoryModel>) {
        viewModelScope.launch {
            for (toUn in listToUnsubscribed){
                FirebaseMessaging.getInstance().unsubscribeFromTopic(toUn.slug)
            }

            for (toSubs in list) {
                FirebaseMessaging.getInstance().subscribeToTopic(toSubs.slug)
            }
            // Emits whatever saveMyCategories returns, so observers get only a completion signal.
            _save.postValue(repository.saveMyCategories(list))
        }
    }

    fun updateUser(
        preferences: List<String>,
        preferencesId: List<Int>,
        categories: List<String>,
        categoriesId: List<Int>
    ) {
        _updateUser.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _updateUser.postValue(
                repository.updateUser(
                    preferences,
                    preferencesId,
                    categories,
                    categoriesId
                )
            )
            _updateUser.value = ResultViewState.Loading(false)
        }
    }
}
