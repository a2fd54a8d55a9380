/*
 * Passes a user id and a page offset straight to the profile repository to fetch that user's
 * published videos. nextOffset may be null.
 */
package com.norlaria.profile.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.profile.impl.data.repository.ProfileRepository
import com.norlaria.video.impl.viewmodel.model.ListNorlariaVideoModel

class GetPublishedVideosUseCase(
    private val profileRepository: ProfileRepository
) {

    suspend fun getVideosByIdUser(idUser: Long, nextOffset: Int?): ResultViewState<ListNorlariaVideoModel> {
        return profileRepository.getVideos(idUser, nextOffset)
    }
}
