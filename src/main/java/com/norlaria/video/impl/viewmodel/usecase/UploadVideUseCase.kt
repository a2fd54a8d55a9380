/*
 * Bridges the upload screen to VideoRepository and SessionRepository. Each suspend call hands its
 * arguments to the repository and converts the network-layer ResponseResult into the UI-layer
 * ResultViewState. Success payloads carry through, and errors keep their resultError. The role
 * comes synchronously from the session, so it can be read before any network call.
 */
package com.norlaria.video.impl.viewmodel.usecase

import android.net.Uri
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.video.impl.data.repository.VideoRepository
import com.norlaria.video.impl.viewmodel.model.CategoryVideoModel
import com.norlaria.video.impl.viewmodel.model.CourseModel
import com.norlaria.video.impl.viewmodel.model.SpecializationModel

class UploadVideUseCase(
    private val videoRepository:VideoRepository,
    private val sessionRepository: SessionRepository
) {

    /**
     * Every argument goes to the repository by name and unchanged. A successful upload's payload
     * is dropped and reported as Success(Unit), because callers only need to know whether the
     * upload worked. The `when` has no else branch, so it covers only the two ResponseResult cases
     * listed here.
     */
    suspend fun uploadVideo(
        description: String,
        imageUriFile: Uri,
        videoUriFile: Uri,
        privacy:String,
        download:Boolean,
        categories:List<CategoryVideoModel>,
        advertisedCourseId:Int?,
        advertisedSpecializationId:Int?,
        advertisedAllCourses:Boolean?
    ): ResultViewState<Unit> = when(val result = videoRepository.uploadVideo(
        description = description,
        imageUriFile = imageUriFile,
        videoUriFile = videoUriFile,
        privacy = privacy,
        download = download,
        categories = categories,
        advertisedCourseId = advertisedCourseId,
        advertisedSpecializationId = advertisedSpecializationId,
        advertisedAllCourses = advertisedAllCourses
    )){
        is ResponseResult.Success ->ResultViewState.Success(Unit)
        is ResponseResult.Error -> ResultViewState.Error(result.resultError)
    }

    /**
     * Not suspending: the role is read straight from the session store, with no mapping into
     * ResultViewState.
     */
    fun getRole(): String = sessionRepository.getRole().orEmpty()

    /**
     * Like getSpecializations below, this passes the repository's list through as Success, or
     * forwards its resultError.
     */
    suspend fun getCourses()
            : ResultViewState<List<CourseModel>> = when(val result = videoRepository.getCourses()){
        is ResponseResult.Success ->ResultViewState.Success(result.data)
        is ResponseResult.Error -> ResultViewState.Error(result.resultError)
    }

    suspend fun getSpecializations(): ResultViewState<List<SpecializationModel>> = when(val result = videoRepository.getSpecializations()){
        is ResponseResult.Success -> ResultViewState.Success(result.data)
        is ResponseResult.Error -> ResultViewState.Error(result.resultError)
    }

}
