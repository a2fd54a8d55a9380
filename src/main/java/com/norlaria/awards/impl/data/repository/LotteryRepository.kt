/*
 * Declares suspend operations that load points, lottery data and rules as ResultViewState values.
 * The current-lottery lookups come in a plain form and a B2B form keyed by company id, and each
 * form has an overload that also takes a tier.
 */
package com.norlaria.awards.impl.data.repository

import com.norlaria.awards.impl.viewmodel.model.LotteryModel
import com.norlaria.awards.impl.viewmodel.model.RuleModel
import com.norlaria.base.data.ResultViewState

interface LotteryRepository {
    suspend fun getMyPoints(): ResultViewState<Int>
    suspend fun lotteryCurrent(): ResultViewState<LotteryModel>
    suspend fun lotteryCurrent(type: Int): ResultViewState<LotteryModel>
    suspend fun lotteryB2BCurrent(companyId: Long): ResultViewState<LotteryModel>
    suspend fun lotteryB2BCurrent(companyId: Long, tier: Int): ResultViewState<LotteryModel>
    suspend fun getLastWinners(): ResultViewState<LotteryModel>
    suspend fun getRules(): ResultViewState<List<RuleModel>>
}
