/*
 * Abstracts fetching teacher specializations and returns the list wrapped in ResponseResult
 * instead of as a raw body.
 */
package com.norlaria.video.impl.data.network.datasource

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.video.impl.viewmodel.model.SpecializationModel

interface SpecializationsCloudDataStore {
    suspend fun getSpecializations(): ResponseResult<List<SpecializationModel>>
}
