/*
 * Wraps the categories API so that callers get a ResponseResult instead of a thrown
 * ResultException. Each method calls one endpoint and wraps the payload in Success. Any
 * ResultException is logged and turned into Error. The first four methods run inside the
 * networkCommand receiver scope. That scope gives them sessionRepository, which they clear when
 * the error is UnauthorizedUserError. getFreeCourses does not use that scope; it clears the session
 * through networkCommand the same way and maps a BadRequest about the email to a BusinessError code.
 */
package com.norlaria.courses.impl.data.network.datasource.impl

import android.util.Log
import com.norlaria.courses.impl.data.network.api.CategoriesApi
import com.norlaria.courses.impl.data.network.datasource.CategoryCloudDataSource
import com.norlaria.courses.impl.data.response.CategoryResponse
import com.norlaria.courses.impl.data.response.MasterCategoriesResponse
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import org.json.JSONObject

/**
 * Both dependencies are supplied by the constructor. networkCommand is used only as a receiver
 * scope for reaching sessionRepository, while categoriesApi performs the actual requests.
 */
internal class CategoryCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val categoriesApi: CategoriesApi
) : CategoryCloudDataSource {

    /**
     * The result of the with block becomes the return value, so each return@with ends the whole
     * method with either Success or Error.
     */
    override suspend fun getCategoriesCourses():
            ResponseResult<List<CategoryResponse>> =
        with(networkCommand) {
            try {
                val response = categoriesApi.getCategoriesCourses()
                return@with ResponseResult.Success(response)
            } catch (resultException: ResultException) {
                // Only the code and message are logged. The error itself is passed on unchanged in
                // the returned Error.
                Log.d(null, "${resultException.code}: ${resultException.message}")

                // Both branches return the same Error. The only difference is that
                // UnauthorizedUserError first wipes the stored session.
                when (resultException.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        // The user, auth token and role are removed in this order before
                        // returning. Callers therefore see the Error only after the session is
                        // already cleared.
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                        return@with ResponseResult.Error(resultException.resultError)
                    }
                    else -> {
                        return@with ResponseResult.Error(resultException.resultError)
                    }
                }
            }
        }


    /**
     * This uses the same success, logging and unauthorized-clearing flow as getCategoriesCourses,
     * against the specializations endpoint.
     */
    override suspend fun getCategoriesSpecializations():
            ResponseResult<List<CategoryResponse>> =
        with(networkCommand) {
            try {
                val response = categoriesApi.getCategoriesSpecializations()
                return@with ResponseResult.Success(response)
            } catch (resultException: ResultException) {
                Log.d(null, "${resultException.code}: ${resultException.message}")

                when (resultException.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                        return@with ResponseResult.Error(resultException.resultError)
                    }
                    else -> {
                        return@with ResponseResult.Error(resultException.resultError)
                    }
                }
            }
        }

    /**
     * limit and offset page through the courses of the category named by categorySlug. For
     * example, limit 20 with offset 40 passes those numbers to getCoursesBySlug unchanged.
     */
    override suspend fun getCoursesByCategory(
        limit: Int,
        offset: Int,
        categorySlug: String
    ): ResponseResult<MasterCategoriesResponse> = with(networkCommand) {
        try {
            val response = categoriesApi.getCoursesBySlug(
                limit,
                offset,
                categorySlug
            )
            return@with ResponseResult.Success(response)
        } catch (resultException: ResultException) {
            Log.d(null, "${resultException.code}: ${resultException.message}")

            when (resultException.resultError) {
                is ResultError.UnauthorizedUserError -> {
                    sessionRepository.deleteUser()
                    sessionRepository.revokeTokenAuth()
                    sessionRepository.deleteRole()
                    return@with ResponseResult.Error(resultException.resultError)
                }
                else -> {
                    return@with ResponseResult.Error(resultException.resultError)
                }
            }
        }
    }

    override suspend fun getSpecializationsByCategory(
        limit: Int,
        offset: Int,
        categorySlug: String,
        countryCode: String
    ): ResponseResult<MasterCategoriesResponse> = with(networkCommand) {
        try {
            // countryCode is passed first here, even though it is the last parameter of the
            // method. The argument order follows getSpecializationBySlug's own signature.
            val response = categoriesApi.getSpecializationBySlug(
                countryCode,
                limit,
                offset,
                categorySlug
            )
            return@with ResponseResult.Success(response)
        } catch (resultException: ResultException) {
            Log.d(null, "${resultException.code}: ${resultException.message}")

            when (resultException.resultError) {
                is ResultError.UnauthorizedUserError -> {
                    sessionRepository.deleteUser()
                    sessionRepository.revokeTokenAuth()
                    sessionRepository.deleteRole()
                    return@with ResponseResult.Error(resultException.resultError)
                }
                else -> {
                    return@with ResponseResult.Error(resultException.resultError)
                }
            }
        }
    }

    /**
     * Without with(networkCommand), this method reaches sessionRepository through networkCommand to
     * clear the session on an unauthorized response.
     */
    override suspend fun getFreeCourses(
        offset: Int
    ): ResponseResult<MasterCategoriesResponse> {
        try {
            val response = categoriesApi.getCoursesFree(
                offset,
            )
            return ResponseResult.Success(
                data = response
            )
        } catch (resultException: ResultException) {
            Log.d(null, "${resultException.code}: ${resultException.message}")
            val result = resultException.resultError
            // The when has no subject, so its branches are tried top to bottom, and the first
            // matching type check decides the returned Error.
            return when {

                result is ResultError.UnauthorizedUserError -> {
                    // Like the other calls, an unauthorized answer clears the stored session.
                    networkCommand.sessionRepository.deleteUser()
                    networkCommand.sessionRepository.revokeTokenAuth()
                    networkCommand.sessionRepository.deleteRole()
                    ResponseResult.Error(resultException.resultError)
                }

                result is ResultError.BadRequest -> {
                    // Only a BadRequest with a non-null body is inspected further. A null body
                    // falls through to the original error.
                    val body = resultException.body
                    if (body != null) {
                        try {
                            // A non-empty "email" error list in the body marks an already used address
                            if (JSONObject(body.string()).getJSONArray("email").length() > 0) {
                                ResponseResult.Error(ResultError.BusinessError("EMAIL_EXIST"))
                            } else {
                                ResponseResult.Error(resultException.resultError)
                            }
                        } catch (e: Exception) {
                            // Any exception during parsing falls back to the original BadRequest
                            // error. This covers a body that is not JSON, or one whose "email" key
                            // is missing or is not an array, since getJSONArray throws in those
                            // cases.
                            ResponseResult.Error(resultException.resultError)
                        }
                    } else {
                        ResponseResult.Error(resultException.resultError)
                    }
                }

                else -> {
                    // All other error types, such as server or connection errors, are returned as
                    // they were received.
                    ResponseResult.Error(resultException.resultError)
                }
            }
        }
    }
}
