/*
 * Fetches one Vimeo video by id on an I/O dispatcher and maps a successful response through
 * VimeoMapper into a VideoVimeoModel before wrapping it in a ResultViewState.
 */
package com.norlaria.video.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.video.impl.data.network.datasource.VimeoCloudDataSource
import com.norlaria.video.impl.data.repository.VimeoRepository
import com.norlaria.video.impl.viewmodel.model.mapper.VimeoMapper
import com.norlaria.video.impl.viewmodel.model.vimeomodel.VideoVimeoModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VimeoRepositoryImpl(
	private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
	private val vimeoDataStore: VimeoCloudDataSource
) : VimeoRepository {

	override suspend fun getVideo(idVimeo: Long): ResultViewState<VideoVimeoModel> {
		return withContext(ioDispatcher) {
			// Inside withContext the receiver is a CoroutineScope, so the property is qualified
			// with the repository, and an error result skips the mapper and keeps its resultError.
			when (val result = this@VimeoRepositoryImpl.vimeoDataStore.getVideoVimeo(idVimeo)) {
				is ResponseResult.Success -> ResultViewState.Success(VimeoMapper.transformResponseToModel(result.data))
				is ResponseResult.Error -> ResultViewState.Error(result.resultError)
			}
		}
	}
}
