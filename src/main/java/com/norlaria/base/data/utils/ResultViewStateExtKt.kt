/*
 * Maps a network ResponseResult onto the matching ResultViewState, carrying the error or data over
 * unchanged.
 */
package com.norlaria.base.data.utils

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult

fun <T : Any> ResponseResult<T>.toResultViewState(): ResultViewState<T> {
    return when (this) {
        is ResponseResult.Error -> ResultViewState.Error(this.resultError)
        is ResponseResult.Success -> ResultViewState.Success(this.data)
    }
}
