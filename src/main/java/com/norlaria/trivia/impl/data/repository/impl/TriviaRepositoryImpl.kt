/*
 * Adapts TriviaCloudDataSource results into ResultViewState values for callers. Each method
 * switches to ioDispatcher and calls the matching data-source method. A ResponseResult.Success
 * becomes ResultViewState.Success, and a ResponseResult.Error's resultError is passed through
 * unchanged. Payloads are turned into view models by the mapper functions on TriviaPagination and
 * Trivia, while enrolling keeps no payload and reports only Unit.
 */
package com.norlaria.trivia.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.trivia.impl.data.network.datasource.TriviaCloudDataSource
import com.norlaria.trivia.impl.data.repository.TriviaRepository
import com.norlaria.trivia.impl.viewmodel.model.Trivia
import com.norlaria.trivia.impl.viewmodel.model.TriviaPagination
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO; passing another dispatcher, such as a test one, changes
 * where every data-source call runs.
 */
class TriviaRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val triviaCloudDataSource: TriviaCloudDataSource
) : TriviaRepository {

    override suspend fun getTriviaList(): ResultViewState<TriviaPagination> {
        return withContext(ioDispatcher) {
            val result = triviaCloudDataSource.getTriviaList()
            when (result) {
                is ResponseResult.Success -> {
                    ResultViewState.Success(
                        TriviaPagination.mapper(result.data)
                    )
                }
                is ResponseResult.Error -> {
                    ResultViewState.Error(result.resultError)
                }
            }
        }
    }

    override suspend fun getTrivia(id: Long): ResultViewState<Trivia> {
        return withContext(ioDispatcher) {
            val result = triviaCloudDataSource.getTrivia(id)
            when (result) {
                is ResponseResult.Success -> {
                    ResultViewState.Success(
                        Trivia.mapper(result.data)
                    )
                }
                is ResponseResult.Error -> {
                    ResultViewState.Error(result.resultError)
                }
            }
        }
    }

    override suspend fun enrollTrivia(id: Long): ResultViewState<Unit> {
        return withContext(ioDispatcher) {
            val result = triviaCloudDataSource.enrollTrivia(id)
            when (result) {
                is ResponseResult.Success -> {
                    // Any success payload from enrollTrivia is ignored, so only the fact of
                    // success reaches the caller.
                    ResultViewState.Success(Unit)
                }
                is ResponseResult.Error -> {
                    ResultViewState.Error(result.resultError)
                }
            }
        }
    }
}
