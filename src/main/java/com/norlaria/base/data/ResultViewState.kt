/*
 * Models what a view shows: loaded data, an error, or a loading flag.
 */
package com.norlaria.base.data

import com.norlaria.network.api.result.ResultError

sealed class ResultViewState<out R> {
    data class Success<out T>(val data: T) : ResultViewState<T>()
    /**
     * Error and Loading use Nothing as the type argument, and R is covariant, so both fit any
     * ResultViewState<R>.
     */
    data class Error(val resultError: ResultError) : ResultViewState<Nothing>()
    data class Loading(val show: Boolean) : ResultViewState<Nothing>()
}
