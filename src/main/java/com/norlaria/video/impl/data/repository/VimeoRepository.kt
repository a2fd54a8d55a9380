/*
 * Loads one Vimeo video model by its Vimeo id, wrapped in a view-state result.
 */
package com.norlaria.video.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.viewmodel.model.vimeomodel.VideoVimeoModel

interface VimeoRepository {
    suspend fun getVideo(idVimeo: Long): ResultViewState<VideoVimeoModel>
}
