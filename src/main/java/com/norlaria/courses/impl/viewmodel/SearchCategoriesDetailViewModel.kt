/*
 * Loads paged category listings and free-course pages into the single getCategories stream. The
 * caller picks between course and specialization queries with a flag.
 */
package com.norlaria.courses.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.viewmodel.model.search.PaginationCategorySmallModel
import com.norlaria.courses.impl.viewmodel.usecase.SerchCategoriesDetailUseCase
import kotlinx.coroutines.launch

class SearchCategoriesDetailViewModel(private val useCase: SerchCategoriesDetailUseCase): ViewModel() {

    private val _getCategories = MutableLiveData<ResultViewState<PaginationCategorySmallModel>>()
    val getCategories: LiveData<ResultViewState<PaginationCategorySmallModel>> = _getCategories

    fun getCategories(isSpecialization: Boolean, limit:Int, offset: Int, categorySlug:String) {
        _getCategories.value =ResultViewState.Loading(true)
        viewModelScope.launch {

            // With isSpecialization false this calls getCoursesByCategory(limit, offset,
            // categorySlug), and with true it calls getSpecializationsByCategory. As in the other
            // calls here, the posted result arrives after Loading(false) below.
            _getCategories.postValue(if (!isSpecialization) useCase.getCoursesByCategory(limit, offset, categorySlug) else useCase.getSpecializationsByCategory(limit, offset, categorySlug) )

            _getCategories.value =ResultViewState.Loading(false)

        }
    }

    /**
     * Emits no Loading states and writes to the same stream as getCategories(), so a free-course
     * page replaces whatever category page was last posted.
     */
    fun getFreeCourses(offset: Int) {
        viewModelScope.launch {
            _getCategories.postValue(useCase.getFreeCourses(offset))
        }
    }

}
