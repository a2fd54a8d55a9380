/*
 * Keeps a local list of excluded social videos: each suspend method moves to the I/O dispatcher
 * and hands its work to VideoSocialLocalDataSource, wrapping a bare video id in
 * VideoSocialExcludedModel to add it and removing the stored entries with that id. Adding and
 * removing pair with getVideos, which reads the stored list back.
 */
package com.norlaria.video.impl.data.repository.impl

import com.norlaria.video.impl.data.persistence.VideoSocialLocalDataSource
import com.norlaria.video.impl.data.persistence.model.VideoSocialExcludedModel
import com.norlaria.video.impl.data.repository.ExcludeVideoRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExcludeVideoRepositoryImpl(
	private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
	private val videoLocalDataSource: VideoSocialLocalDataSource
) : ExcludeVideoRepository {

	override suspend fun addVideoById(idVideo: Int) {
		// The caller's Int becomes the model's only constructor argument, so callers never build
		// the model themselves.
		return withContext(ioDispatcher) { videoLocalDataSource.addVideoSocialToExcluded(VideoSocialExcludedModel(idVideo)) }
	}

	override suspend fun removeVideoById(idVideo: Int) {
		// A stored entry also carries the time it was added, so the stored entries with this id are
		// removed rather than a new model, which would match none of them.
		return withContext(ioDispatcher) {
			videoLocalDataSource.deleteByListInExcludedList(videoLocalDataSource.getListVideoExcluded().filter { it.idVideo == idVideo })
		}
	}

	override suspend fun getVideos(): List<VideoSocialExcludedModel> {
		return withContext(ioDispatcher) { videoLocalDataSource.getListVideoExcluded() }
	}

	/**
	 * Removes just the given entries, while deleteAllVideos below empties the list whatever it
	 * holds.
	 */
	override suspend fun deleteVideos(list: List<VideoSocialExcludedModel>) {
		return withContext(ioDispatcher) { videoLocalDataSource.deleteByListInExcludedList(list) }
	}

	override suspend fun deleteAllVideos() {
		return withContext(ioDispatcher) { videoLocalDataSource.deleteAllVideos() }
	}
}
