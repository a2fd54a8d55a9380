/*
 * Fetches social video feeds and advertising videos, and registers devices, through two network
 * APIs, wrapping each outcome in a ResponseResult. The feed methods choose between the logged-in
 * API and the device-keyed unauthorized API by the isLogged flag, and pass category and excluded
 * video ids formatted by listIdsFormat. Every method catches only ResultException. When its error
 * is UnauthorizedUserError, the method clears the stored session through
 * networkCommand.sessionRepository and then returns Error. Any other exception propagates to the
 * caller.
 */
package com.norlaria.community.impl.data.network.datasource.impl

import android.util.Log
import com.norlaria.base.data.utils.listIdsFormat
import com.norlaria.community.impl.data.network.api.SocialApi
import com.norlaria.community.impl.data.network.api.SocialUnAthorizedApi
import com.norlaria.community.impl.data.network.datasource.SocialCloudDataSource
import com.norlaria.community.impl.data.network.request.DeviceRequest
import com.norlaria.community.impl.data.network.response.DeviceResponse
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.video.impl.data.persistence.model.VideoSocialExcludedModel
import com.norlaria.video.impl.data.response.AdvertisingSocialVideoResponse
import com.norlaria.video.impl.data.response.SocialVideoResponse

/**
 * socialApi serves logged-in feed calls and device registration, while socialUnAuthorizedApi
 * serves guest feed calls and advertising. networkCommand is used only to reach the session
 * repository on unauthorized errors.
 */
class SocialCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val socialApi: SocialApi,
    private val socialUnAuthorizedApi: SocialUnAthorizedApi
) : SocialCloudDataSource {

    override suspend fun getFeed(
        limit: Int,
        isLogged: Boolean,
        deviceId: String,
        listFilter: List<CategoryModel>,
        excludeList: List<VideoSocialExcludedModel>
    ): ResponseResult<List<SocialVideoResponse>> {
        try {
            val idsCategory = listFilter.map { it.id }.listIdsFormat()

            // distinct drops repeated video ids before formatting, so an exclude list with ids 5,
            // 5 and 7 is sent as 5 and 7.
            val idsExcluded = excludeList.map { it.idVideo }.distinct().listIdsFormat()

            // deviceId is sent only on the unauthorized path, where it stands in for the missing
            // user session. The logged-in call ignores it.
            val response = if (isLogged)
                socialApi.getFeed(limit, idsCategory, idsExcluded)
            else {
                socialUnAuthorizedApi.getFeedUnAuthorized(limit, deviceId, idsCategory, idsExcluded)
            }
            return ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized error clears the user, revokes the auth token and deletes the role,
            // in that order, so later calls see the user as logged out.
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(resultError = e.resultError)
        }
    }

    /**
     * Builds its request exactly as getFeed does, but calls the more-feed endpoints of whichever
     * API isLogged selects.
     */
    override suspend fun getMoreItemsFeed(
        limit: Int,
        isLogged: Boolean,
        deviceId: String,
        listFilter: List<CategoryModel>,
        excludeList: List<VideoSocialExcludedModel>

    ): ResponseResult<List<SocialVideoResponse>> {
        try {
            val idsCategory = listFilter.map { it.id }.listIdsFormat()
            val idsExcluded = excludeList.map { it.idVideo }.distinct().listIdsFormat()

            val response = if (isLogged)
                socialApi.getMoreFeed(limit, idsCategory, idsExcluded)
            else
                socialUnAuthorizedApi.getMoreFeedUnAuthorized(limit, deviceId, idsCategory, idsExcluded)
            return ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(resultError = e.resultError)
        }
    }

    /**
     * Always calls the unauthorized API, whatever the login state. An UnauthorizedUserError still
     * clears the stored session here.
     */
    override suspend fun getAdvertisingVideos(): ResponseResult<AdvertisingSocialVideoResponse> {
        try {
            val response = socialUnAuthorizedApi.getAdvertisingVideos()
            return ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(resultError = e.resultError)
        }
    }

    override suspend fun registerDevice(
        registrationId: String,
        deviceId: String,
        type: String,
    ): ResponseResult<DeviceResponse> {
        try {
            // The request carries the three arguments unchanged, and registration always goes
            // through the logged-in socialApi.
            val request = DeviceRequest(registrationId, deviceId, type)
            val response = socialApi.registerDevice(request)
            return ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(resultError = e.resultError)
        }
    }
}
