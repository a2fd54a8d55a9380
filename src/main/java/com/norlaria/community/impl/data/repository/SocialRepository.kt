/*
 * Declares suspending calls for the social video feed, a second feed call with the same arguments,
 * advertising videos and device registration. Each call returns its payload wrapped in
 * ResponseResult.
 */
package com.norlaria.community.impl.data.repository

import com.norlaria.community.impl.data.network.response.DeviceResponse
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.video.impl.data.persistence.model.VideoSocialExcludedModel
import com.norlaria.video.impl.data.response.AdvertisingSocialVideoResponse
import com.norlaria.video.impl.data.response.SocialVideoResponse

interface SocialRepository {

    /**
     * listFilter and excludeList must always be given.
     */
    suspend fun getFeed(
        isLogged: Boolean,
        deviceId: String,
        listFilter: List<CategoryModel>,
        excludeList: List<VideoSocialExcludedModel>
    ): ResponseResult<List<SocialVideoResponse>>

    suspend fun loadMoreItemsFeed(
        isLogged: Boolean,
        deviceId: String,
        listFilter: List<CategoryModel>,
        excludeList: List<VideoSocialExcludedModel>
    ): ResponseResult<List<SocialVideoResponse>>

    suspend fun getAdvertisingVideos(): ResponseResult<AdvertisingSocialVideoResponse>

    /**
     * The three identifiers are plain strings, and the call gets back the stored device record.
     */
    suspend fun registerDevice(
        registrationId: String,
        deviceId: String,
        type: String
    ): ResponseResult<DeviceResponse>
}
