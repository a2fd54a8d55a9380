/*
 * Declares storage for excluded social videos: add or remove single entries, read the whole list,
 * and clear it in bulk.
 */
package com.norlaria.video.impl.data.persistence

import com.norlaria.video.impl.data.persistence.model.VideoSocialExcludedModel

interface VideoSocialLocalDataSource {
    fun addVideoSocialToExcluded(model: VideoSocialExcludedModel)
    fun removeVideoSocialToExcluded(model: VideoSocialExcludedModel)
    fun getListVideoExcluded(): List<VideoSocialExcludedModel>
    fun deleteByListInExcludedList(list: List<VideoSocialExcludedModel>)
    fun deleteAllVideos()
}
