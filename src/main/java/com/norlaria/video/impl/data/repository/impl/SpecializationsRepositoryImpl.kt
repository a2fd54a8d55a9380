/*
 * Loads specializations from the cloud data store on an I/O dispatcher and converts the network
 * result into a ResultViewState for the view layer.
 */
package com.norlaria.video.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.video.impl.data.network.datasource.SpecializationsCloudDataStore
import com.norlaria.video.impl.data.repository.SpecializationsRepository
import com.norlaria.video.impl.viewmodel.model.SpecializationModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpecializationsRepositoryImpl(
	private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
	private val specializationsCloudDataStore: SpecializationsCloudDataStore
) : SpecializationsRepository {

	override suspend fun getSpecializations(): ResultViewState<List<SpecializationModel>> {
		return withContext(ioDispatcher) {
			// No else branch is given, so this when compiles only while Success and Error are the
			// only ResponseResult cases, and the list is passed on without mapping.
			when (val result = specializationsCloudDataStore.getSpecializations()) {
				is ResponseResult.Success -> ResultViewState.Success(result.data)
				is ResponseResult.Error -> ResultViewState.Error(result.resultError)
			}
		}
	}
}
