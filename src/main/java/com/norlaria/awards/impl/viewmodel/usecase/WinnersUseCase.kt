/*
 * Turns the winners repository's ResponseResult into the ResultViewState used on the view-model
 * side, one page per call.
 */
package com.norlaria.awards.impl.viewmodel.usecase

import com.norlaria.awards.impl.data.repository.WinnersRepository
import com.norlaria.awards.impl.data.response.WinnersResponse
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult

class WinnersUseCase(
    private val winnersRepository: WinnersRepository
) {
    /**
     * limit and offset go to the repository unchanged, with a null offset passed as null; Success
     * keeps its data and Error keeps its resultError.
     */
    suspend fun getAllLotteries(limit: Int, offset: Int? = null): ResultViewState<WinnersResponse> =
        when (val result = winnersRepository.getAllLotteries(limit, offset)) {
            is ResponseResult.Success -> ResultViewState.Success(result.data)
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
}
