/*
 * Contract above the Retrofit services: feed, advertising and device registration calls return
 * ResponseResult instead of raw bodies, and feed calls take models rather than pre-joined strings.
 */
package com.norlaria.community.impl.data.network.datasource

import com.norlaria.community.impl.data.network.response.DeviceResponse
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.video.impl.data.persistence.model.VideoSocialExcludedModel
import com.norlaria.video.impl.data.response.AdvertisingSocialVideoResponse
import com.norlaria.video.impl.data.response.SocialVideoResponse

interface SocialCloudDataSource {

    suspend fun getAdvertisingVideos(): ResponseResult<AdvertisingSocialVideoResponse>
    /**
     * limit defaults to 20 for callers; implementations inherit that default and cannot redeclare
     * it. deviceId matches the device_id query only the unauthorized feed accepts.
     */
    suspend fun getFeed(
        limit: Int = 20,
        isLogged: Boolean,
        deviceId: String,
        listFilter: List<CategoryModel>,
        excludeList: List<VideoSocialExcludedModel>
    ): ResponseResult<List<SocialVideoResponse>>

    /**
     * Same parameters and 20-item default as getFeed.
     */
    suspend fun getMoreItemsFeed(
        limit: Int = 20,
        isLogged: Boolean,
        deviceId: String,
        listFilter: List<CategoryModel>,
        excludeList: List<VideoSocialExcludedModel>
    ): ResponseResult<List<SocialVideoResponse>>

    suspend fun registerDevice(
        registrationId: String,
        deviceId: String,
        type: String
    ): ResponseResult<DeviceResponse>
}
