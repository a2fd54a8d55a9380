/*
 * Drives a screen that shows points and awards and also pages through the courses or
 * specializations of a category. Each public method sets a loading state, runs one use-case call
 * in viewModelScope and publishes the outcome to its own LiveData, so the two flows share no
 * state.
 */
package com.norlaria.awards.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.awards.impl.viewmodel.model.PointsAndAwardsModel
import com.norlaria.awards.impl.viewmodel.usecase.PointsAndAwardsUseCase
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.viewmodel.model.search.PaginationCategorySmallModel
import com.norlaria.courses.impl.viewmodel.usecase.SerchCategoriesDetailUseCase

import kotlinx.coroutines.launch

internal class PointsAndAwardsViewModel2(
    internal val useCase: SerchCategoriesDetailUseCase,
    private val pointsAndAwardsUseCase: PointsAndAwardsUseCase
): ViewModel() {

    private val _pointsAndAwardsModel = MutableLiveData<ResultViewState<PointsAndAwardsModel>>()
    val pointsAndAwardsModel: LiveData<ResultViewState<PointsAndAwardsModel>> = _pointsAndAwardsModel


    fun getPointsAndAwards() {
        _pointsAndAwardsModel.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // As in the other loaders, the posted result arrives after Loading(false), because
            // postValue is deferred to the main thread.
            _pointsAndAwardsModel.postValue(pointsAndAwardsUseCase.getPointsAndAwards())
            _pointsAndAwardsModel.value = ResultViewState.Loading(false)
        }
    }

    fun getCategoryDetail(isSpecialization: Boolean, limit: Int, offset: Int, categorySlug: String) {
        _getCoursesCategories.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // false fetches courses and true fetches specializations, both with the same limit,
            // offset and slug paging arguments.
            val response = when (isSpecialization) {
                false ->
                    useCase.getCoursesByCategory(limit, offset, categorySlug)
                else ->
                    useCase.getSpecializationsByCategory(limit, offset, categorySlug)
            }
            _getCoursesCategories.postValue(response)
            _getCoursesCategories.value = ResultViewState.Loading(false)
        }
    }
    /**
     * It is declared below the method that uses it, which works because it is initialised during
     * construction, before any method can run.
     */
    internal val _getCoursesCategories = MutableLiveData<ResultViewState<PaginationCategorySmallModel>>()
    val getCoursesCategories: LiveData<ResultViewState<PaginationCategorySmallModel>> =
        _getCoursesCategories

}
