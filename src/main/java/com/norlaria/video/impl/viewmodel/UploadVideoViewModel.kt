/*
 * Backs a video upload flow through UploadVideUseCase: publishing a video with its image and video
 * URIs, privacy, download flag, categories and optional advertised course or specialization, and
 * loading course and specialization lists. Each operation writes to its own ResultViewState
 * LiveData from viewModelScope, so observers track the upload and each list independently.
 * In-flight work stops when the ViewModel is cleared.
 */
package com.norlaria.video.impl.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.viewmodel.model.CategoryVideoModel
import com.norlaria.video.impl.viewmodel.model.CourseModel
import com.norlaria.video.impl.viewmodel.model.SpecializationModel
import com.norlaria.video.impl.viewmodel.usecase.UploadVideUseCase

import kotlinx.coroutines.launch

class UploadVideoViewModel(private val uploadUseCase: UploadVideUseCase) : ViewModel() {

    private val _uploadVideo: MutableLiveData<ResultViewState<Unit>> = MutableLiveData()
    val uploadVideoObserver: LiveData<ResultViewState<Unit>> = _uploadVideo

    private val _getCourses: MutableLiveData<ResultViewState<List<CourseModel>>> = MutableLiveData()
    val getCourses: LiveData<ResultViewState<List<CourseModel>>> = _getCourses

    private val _getSpecializations: MutableLiveData<ResultViewState<List<SpecializationModel>>> =
        MutableLiveData()
    val getSpecializations: LiveData<ResultViewState<List<SpecializationModel>>> =
        _getSpecializations


    /**
     * Every argument, including the nullable advertised values, is forwarded unchanged to
     * uploadVideo.
     */
    fun publishVideo(
        description: String,
        imageUriFile: Uri,
        videoUriFile: Uri,
        privacy: String,
        download: Boolean,
        categories: List<CategoryVideoModel>,
        advertisedCourseId: Int?,
        advertisedSpecializationId: Int?,
        advertisedAllCourses: Boolean?

    ) {
        _uploadVideo.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // No Loading(false) follows, unlike getCourses and getSpecializations, so observers
            // see Loading(true) and then the use case result directly.
            _uploadVideo.postValue(
                uploadUseCase.uploadVideo(
                    description,
                    imageUriFile,
                    videoUriFile,
                    privacy,
                    download,
                    categories,
                    advertisedCourseId,
                    advertisedSpecializationId,
                    advertisedAllCourses
                )

            )
        }
    }

    /**
     * This is a synchronous pass-through to the use case, with no LiveData or coroutine involved.
     */
    fun getRole(): String {
        return uploadUseCase.getRole()
    }

    fun getCourses() {
        _getCourses.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // As in the other loaders, the posted list arrives after the Loading(false) set on the
            // next line.
            _getCourses.postValue(uploadUseCase.getCourses())
            _getCourses.value = ResultViewState.Loading(false)
        }
    }

    fun getSpecializations() {
        _getSpecializations.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _getSpecializations.postValue(uploadUseCase.getSpecializations())
            _getSpecializations.value = ResultViewState.Loading(false)
        }
    }
}
