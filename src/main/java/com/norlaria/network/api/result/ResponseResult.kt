package com.norlaria.network.api.result

/**
 * Sealed class that defines the possible results of a network call.
 * It can either be a [Success] containing the expected data [T] or an [Error] containing a [ResultError].
 *
 * @param T The type of the data that will be returned upon success.
 */
sealed class ResponseResult<out T> {
    /**
     * Represents a successful operation.
     * @property data The actual data returned by the operation.
     */
    data class Success<out T>(val data: T) : ResponseResult<T>()
    /**
     * Represents a failed operation.
     * @property resultError The structured error instance [ResultError] describing why the call failed.
     */
    data class Error(val resultError: ResultError) : ResponseResult<Nothing>()
}
