/*
 * Finishes onboarding. The Firebase Cloud Messaging topic subscriptions are changed to match the
 * chosen categories, those categories are saved through OnboardRepository, and RegisterUseCase
 * runs last. Its result is published on onRegister as a SingleLiveEvent. A separate LiveData holds
 * a pair of CategoryModel lists for interest data.
 */
package com.norlaria.auth.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.norlaria.auth.impl.viewmodel.usecase.RegisterUseCase
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.event.SingleLiveEvent
import com.norlaria.base.ui.model.OnboardModel
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.onboarding.ui.model.CategoryModel
import kotlinx.coroutines.launch

class CategoriesViewModel(
    private val repository: OnboardRepository,
    private val register: RegisterUseCase
) : ViewModel() {

    /**
     * The registration result is exposed read-only as onRegister.
     */
    private val _register: SingleLiveEvent<ResultViewState<Unit>> = SingleLiveEvent<ResultViewState<Unit>>()
    val onRegister: LiveData<ResultViewState<Unit>> = _register

    /**
     * Holds two CategoryModel lists as a Pair inside a ResultViewState.
     */
    private val _getInterests : MutableLiveData<ResultViewState< Pair<List<CategoryModel>, List<CategoryModel>>>> = MutableLiveData<ResultViewState< Pair<List<CategoryModel>, List<CategoryModel>>>>()
    val getInterests : LiveData<ResultViewState< Pair<List<CategoryModel>, List<CategoryModel>>>> = _getInterests


    /**
     * list is the full set of chosen categories and listToUnsubscribed holds those whose topics
     * are dropped. This must run on the main thread because Loading(true) is set through value.
     */
    fun registerFinish(onboard: OnboardModel, list : List<CategoryModel>, listToUnsubscribed: List<CategoryModel>) {
        _register.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // Each category's slug is used as its topic name, and the unsubscribe requests are
            // sent before the subscribe requests.
            for (item in listToUnsubscribed){
                FirebaseMessaging.getInstance().unsubscribeFromTopic(item.slug)
            }
            for (item in list){
                FirebaseMessaging.getInstance().subscribeToTopic(item.slug)
            }
            // The whole chosen list is saved, not only the added categories, after every topic
            // request has been sent.
            repository.saveMyCategories(list)
            // The registration result replaces the loading state as the last value this call
            // emits.
            _register.postValue(register.registerCompleteOnboard(onboard))

        }
    }

    fun getInterests() {
    }

}
