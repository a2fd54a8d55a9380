/*
 * Suspending operations on excluded videos: single changes go by id, while reads and bulk deletes
 * use model lists.
 */
package com.norlaria.video.impl.data.repository

import com.norlaria.video.impl.data.persistence.model.VideoSocialExcludedModel

interface ExcludeVideoRepository {
    suspend fun addVideoById(idVideo: Int)
    suspend fun removeVideoById(idVideo: Int)

    suspend fun getVideos(): List<VideoSocialExcludedModel>

    suspend fun deleteVideos(list: List<VideoSocialExcludedModel>)

    suspend fun deleteAllVideos()
}
