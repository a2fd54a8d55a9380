package com.norlaria.network.api.result

import java.io.IOException

import okhttp3.ResponseBody

/**
 * Custom exception class representing an error emitted while processing a network call.
 * It groups state mapping into the [ResultError] categorizations.
 *
 * @property code HTTP response status code (if applicable).
 * @property resultError Mapped specific [ResultError] structure describing the exception context.
 * @property body Raw `ResponseBody` of the failed call, if any.
 */
class ResultException(
    val code: Int = 0,
    override val message: String? = null,
    override val cause: Throwable? = null,
    val resultError: ResultError,
    val body: ResponseBody? = null,
) : IOException()
