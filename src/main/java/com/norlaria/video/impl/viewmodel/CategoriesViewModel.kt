/*
 * Fetches the category list from VideoRepository and publishes it as a ResultViewState. Screens
 * observe getCategories and start a load by calling getCategories().
 */
package com.norlaria.video.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.data.repository.VideoRepository
import com.norlaria.video.impl.viewmodel.model.CategoryVideoModel
import kotlinx.coroutines.launch

class CategoriesViewModel(private val repository: VideoRepository) : ViewModel() {

    private val _getCategories = MutableLiveData<ResultViewState<List<CategoryVideoModel>>>()
    val getCategories: LiveData<ResultViewState<List<CategoryVideoModel>>>
    get() = _getCategories

    fun getCategories() {
        // setValue applies immediately and must run on the main thread, so getCategories() has to
        // be called from it.
        _getCategories.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // postValue is delivered later on the main thread. The Loading(false) set just below
            // therefore reaches observers before the repository result does.
            _getCategories.postValue(repository.getCategories())
            _getCategories.value = ResultViewState.Loading(false)
        }
    }
}
