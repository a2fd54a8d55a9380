/*
 * Implements SocialRepository by forwarding every call to SocialCloudDataSource inside withContext
 * on ioDispatcher. Callers may suspend from any dispatcher, while the data source work runs on
 * that one. The class keeps no state besides its two constructor dependencies. Results, including
 * their ResponseResult wrapping, pass back unchanged.
 */
package com.norlaria.community.impl.data.repository.impl

import com.norlaria.community.impl.data.network.datasource.SocialCloudDataSource
import com.norlaria.community.impl.data.network.response.DeviceResponse
import com.norlaria.community.impl.data.repository.SocialRepository
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.video.impl.data.persistence.model.VideoSocialExcludedModel
import com.norlaria.video.impl.data.response.AdvertisingSocialVideoResponse
import com.norlaria.video.impl.data.response.SocialVideoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO and comes first, so a caller that passes only the data
 * source must name that argument. Another dispatcher can be injected here.
 */
class SocialRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val socialCloudDataSource: SocialCloudDataSource
) : SocialRepository {

    // The data source's first parameter keeps its default value
    override suspend fun getFeed(
        isLogged: Boolean,
        deviceId: String,
        listFilter: List<CategoryModel>,
        excludeList: List<VideoSocialExcludedModel>
    ): ResponseResult<List<SocialVideoResponse>> = withContext(ioDispatcher) {
        socialCloudDataSource.getFeed(
            isLogged = isLogged,
            deviceId = deviceId,
            listFilter = listFilter,
            excludeList = excludeList
        )
    }

    override suspend fun loadMoreItemsFeed(
        isLogged: Boolean,
        deviceId: String,
        listFilter: List<CategoryModel>,
        excludeList: List<VideoSocialExcludedModel>
    ): ResponseResult<List<SocialVideoResponse>> = withContext(ioDispatcher) {
        // Unlike getFeed, this calls the data source's getMoreItemsFeed, passing the same named
        // arguments.
        socialCloudDataSource.getMoreItemsFeed(
            isLogged = isLogged,
            deviceId = deviceId,
            listFilter = listFilter,
            excludeList = excludeList
        )
    }

    override suspend fun getAdvertisingVideos(): ResponseResult<AdvertisingSocialVideoResponse> {
        return withContext(ioDispatcher) {
            socialCloudDataSource.getAdvertisingVideos()
        }
    }

    override suspend fun registerDevice(
        registrationId: String,
        deviceId: String,
        type: String
    ): ResponseResult<DeviceResponse> =
        withContext(ioDispatcher) {
            // The arguments are passed by position, so registrationId, deviceId and type must stay
            // in the data source's parameter order.
            socialCloudDataSource.registerDevice(registrationId, deviceId, type)
        }
}
