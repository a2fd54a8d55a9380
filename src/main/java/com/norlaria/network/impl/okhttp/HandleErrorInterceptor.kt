/*
 * Turns transport failures and non-2xx responses into ResultException, so every client built by
 * OkHttpFactory reports errors in one form. Exceptions from proceeding are mapped to timeout,
 * connection or unknown errors, while a ResultException thrown by an inner interceptor passes
 * through. Error bodies are read as JSON and mapped to specific ResultError values, with the
 * status code as a fallback. Successful responses with a zero-length body get {} in its place.
 */
package com.norlaria.network.impl.okhttp

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class HandleErrorInterceptor : Interceptor {
    private val gson = Gson()

    companion object {
        const val UNAUTHORIZED_CODE = 401
        const val BAD_REQUEST = 400
        const val ERROR_SERVER_CODE = 500
        const val SERVICE_NOT_FOUND_CODE = 404
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        try {
            response = chain.proceed(chain.request())

        } catch (exception: SocketTimeoutException) {
            throw ResultException(
                message = exception.message,
                cause = exception,
                resultError = ResultError.TimeOutError
            )
        } catch (exception: UnknownHostException) {
            throw ResultException(
                message = exception.message,
                cause = exception,
                resultError = ResultError.NetworkConnectionError
            )
        } catch (resultException: ResultException) {
            // This catch comes before the generic Exception catch, so errors raised by the auth
            // interceptors keep their own ResultError instead of becoming Unknown.
            throw resultException
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw ResultException(
                message = exception.message,
                cause = exception,
                resultError = ResultError.Unknown
            )
        }

        if (!response.isSuccessful) {
            // The whole error body is read into a string here, once, and both the JSON parse and
            // the Gson fallback use that string.
            val stringResponse = response.body?.string()
            val error = try {
                val jsonElement = JsonParser.parseString(stringResponse)
                if (jsonElement.isJsonObject) {
                    // Expects an object under "errors". The key not_been_fully_displayed or
                    // max_daily_certificates picks a dedicated error; otherwise the full body is
                    // deserialized into ResultError with Gson.
                    val errorJson = jsonElement.asJsonObject.getAsJsonObject("errors")
                    if (errorJson.has("not_been_fully_displayed")) {
                        val notFullyDisplayedArray = errorJson.getAsJsonArray("not_been_fully_displayed")
                        if (notFullyDisplayedArray != null && notFullyDisplayedArray.size() > 0) {
                            ResultError.NotFullyDisplayedError
                        } else {
                            ResultError.NotFullyDisplayedError
                        }
                    } else if (errorJson.has("max_daily_certificates")) {
                        ResultError.MaxDailyCertificatesError
                    } else {
                        gson.fromJson(stringResponse, ResultError::class.java)!!
                    }
                } else {
                    // Valid JSON that is not an object, such as an array, is mapped by status code.
                    throw handleResponseError(response, stringResponse)
                }
            } catch (exception: java.lang.Exception) {
                // Any parse failure falls back to mapping the status code. That includes an
                // "errors" field that is absent (getAsJsonObject returns null, so has throws) or
                // not an object, and a null result from Gson.
                throw handleResponseError(response, stringResponse)
            }
            // The raw status code and message travel with the mapped error.
            throw ResultException(
                code = response.code,
                message = response.message,
                resultError = error,
                body = stringResponse?.toResponseBody(response.body?.contentType())
            )
        } else {
            // An empty successful body is replaced by an empty JSON object
            val contentLength = response.body?.contentLength()
            // contentLength is -1 when the length is unknown, so only a body declared as exactly 0
            // bytes is replaced; an empty chunked body passes through as is.
            return if (contentLength == 0L) {
                val emptyBody = "{}".toResponseBody(null)
                response.newBuilder()
                    .body(emptyBody)
                    .build()
            } else {
                response
            }
        }
    }

    private fun handleResponseError(response: Response, stringResponse: String?): ResultException {
        // Example: a 401 whose body is {"detail":"x"} has no "errors" object. The lookup throws,
        // and the response ends here as UnauthorizedUserError. A 503 becomes ServiceError carrying
        // the status message.
        val resultError = when (response.code) {
            BAD_REQUEST ->
                ResultError.BadRequest
            UNAUTHORIZED_CODE ->
                ResultError.UnauthorizedUserError
            SERVICE_NOT_FOUND_CODE ->
                ResultError.ServiceNotFoundError
            ERROR_SERVER_CODE ->
                ResultError.ServerError
            else ->
                ResultError.ServiceError(response.message)
        }
        return ResultException(
            code = response.code,
            message = response.message,
            resultError = resultError,
            body = stringResponse?.toResponseBody(response.body?.contentType())
        )
    }
}
