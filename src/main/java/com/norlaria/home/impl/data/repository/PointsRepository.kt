/*
 * Declares a single suspending read of Points, wrapped in a ResultViewState.
 */
package com.norlaria.home.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.home.impl.core.model.Points

interface PointsRepository {

    suspend fun getPoints(): ResultViewState<Points>
}
