/*
 * Abstracts loading one Vimeo video by Long id and wraps the response in ResponseResult.
 */
package com.norlaria.video.impl.data.network.datasource

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.video.impl.data.response.vimeo.VideoVimeoResponse

interface VimeoCloudDataSource {
    suspend fun getVideoVimeo(
        idVimeo: Long
    ): ResponseResult<VideoVimeoResponse>
}
