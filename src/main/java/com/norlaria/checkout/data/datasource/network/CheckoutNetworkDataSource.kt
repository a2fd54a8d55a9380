/*
 * Wraps the checkout API calls so that callers get a ResponseResult instead of an exception. Each
 * suspend method runs one request and returns Success with the raw Gson JSON body. On a
 * ResultException, it logs the code and message, clears the stored session on an unauthorized
 * error, and returns Error carrying that result error. Only ResultException is caught; any other
 * exception propagates to the caller.
 */
package com.norlaria.checkout.data.datasource.network

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norlaria.checkout.data.datasource.network.api.CheckoutApi
import com.norlaria.checkout.data.datasource.network.api.model.request.ValidatePurchaseRequest
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand

class CheckoutNetworkDataSource constructor(
    private val networkCommand: NetworkCommand,
    private val checkoutApi: CheckoutApi,
) {
    suspend fun getPlans(countryCode: String): ResponseResult<JsonArray> {
        return try {
            // The body is passed through unparsed, as a JsonArray of plans for the given country
            // code.
            ResponseResult.Success(checkoutApi.getPlans(countryCode))
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized response clears the stored session
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            // Every failure returns the exception's own error, including the unauthorized case
            // after the session is cleared.
            ResponseResult.Error(e.resultError)
        }
    }

    /**
     * This uses the same error handling as getPlans, but the body is a single JsonObject.
     */
    suspend fun getCurrentPlan(countryCode: String): ResponseResult<JsonObject> {
        return try {
            ResponseResult.Success(checkoutApi.getCurrentPlan(countryCode))
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized response clears the stored session
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    suspend fun validatePurchase(request: ValidatePurchaseRequest): ResponseResult<JsonObject> {
        return try {
            // The request object is sent as given, and the response body comes back unparsed as a
            // JsonObject.
            ResponseResult.Success(checkoutApi.validatePurchase(request))
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized response clears the stored session
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }
}
