/*
 * Supplies the specialization list through one suspending call, wrapped in a view-state result.
 */
package com.norlaria.video.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.viewmodel.model.SpecializationModel

interface SpecializationsRepository {
    suspend fun getSpecializations(): ResultViewState<List<SpecializationModel>>
}
