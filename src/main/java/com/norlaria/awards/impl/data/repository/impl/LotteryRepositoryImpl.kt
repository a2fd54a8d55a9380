/*
 * Runs every lottery request on an IO dispatcher and turns the data source's ResponseResult into a
 * ResultViewState for the view model layer. Each method follows the same path. It calls the data
 * source, passes an Error's resultError through unchanged, and maps a Success into a LotteryModel
 * or a RuleModel list. Regular lottery responses go through LotteryMapper, while B2B responses
 * become a list and only its first entry is kept. The class holds no state, so calls may come in
 * any order.
 */
package com.norlaria.awards.impl.data.repository.impl

import com.norlaria.awards.impl.data.networking.datasource.LotteryCloudDataSource
import com.norlaria.awards.impl.data.networking.datasource.mapper.LotteryMapper
import com.norlaria.awards.impl.data.repository.LotteryRepository
import com.norlaria.awards.impl.data.response.toLotteryModelList
import com.norlaria.awards.impl.viewmodel.model.LotteryModel
import com.norlaria.awards.impl.viewmodel.model.RuleModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.data.utils.toResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dispatchers.IO is used unless another dispatcher is passed in.
 */
internal class LotteryRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val datasource: LotteryCloudDataSource
) : LotteryRepository {

    /**
     * Conversion is left to the shared toResultViewState extension rather than an explicit when.
     */
    override suspend fun getMyPoints(): ResultViewState<Int> = withContext(ioDispatcher) {
        datasource.getMyPoints().toResultViewState()
    }

    override suspend fun lotteryCurrent(): ResultViewState<LotteryModel> = withContext(ioDispatcher) {
        when (val result = datasource.lotteryCurrent()) {
            is ResponseResult.Error -> {
                ResultViewState.Error(result.resultError)
            }
            is ResponseResult.Success -> {
                ResultViewState.Success(LotteryMapper.transformResponseToModel(result.data))
            }
        }
    }

    override suspend fun lotteryCurrent(type: Int): ResultViewState<LotteryModel> = withContext(ioDispatcher) {
        when (val result = datasource.lotteryCurrent(type)) {
            is ResponseResult.Error -> {
                ResultViewState.Error(result.resultError)
            }
            is ResponseResult.Success -> {
                ResultViewState.Success(LotteryMapper.transformResponseToModel(result.data))
            }
        }
    }

    override suspend fun lotteryB2BCurrent(companyId: Long): ResultViewState<LotteryModel> =
        withContext(ioDispatcher) {
            when (val result = datasource.lotteryB2BCurrent(companyId)) {
                is ResponseResult.Error -> {
                    ResultViewState.Error(result.resultError)
                }
                is ResponseResult.Success -> {
                    // An empty list means the company has no lottery; if two lotteries come back,
                    // only the first becomes the result.
                    result.data.toLotteryModelList().firstOrNull()?.let { ResultViewState.Success(it) }
                        ?: ResultViewState.Error(ResultError.ServiceNotFoundError)
                }
            }
        }

    override suspend fun lotteryB2BCurrent(companyId: Long, tier: Int): ResultViewState<LotteryModel> =
        withContext(ioDispatcher) {
            // The data source method is spelled lotteryB2bCurrent and receives both the company
            // and the tier.
            when (val result = datasource.lotteryB2bCurrent(companyId, tier)) {
                is ResponseResult.Error -> {
                    ResultViewState.Error(result.resultError)
                }
                is ResponseResult.Success -> {
                    result.data.toLotteryModelList().firstOrNull()?.let { ResultViewState.Success(it) }
                        ?: ResultViewState.Error(ResultError.ServiceNotFoundError)
                }
            }
        }

    override suspend fun getLastWinners(): ResultViewState<LotteryModel> = withContext(ioDispatcher) {
        when (val result = datasource.getLastWinners()) {
            is ResponseResult.Error -> {
                ResultViewState.Error(result.resultError)
            }
            is ResponseResult.Success -> {
                ResultViewState.Success(LotteryMapper.transformResponseToModel(result.data))
            }
        }
    }

    override suspend fun getRules(): ResultViewState<List<RuleModel>> = withContext(ioDispatcher) {
        when (val result = datasource.getRules()) {
            is ResponseResult.Success -> ResultViewState.Success(
                result.data.map { RuleModel(points = it.points, text = it.text) }
            )
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
    }
}
