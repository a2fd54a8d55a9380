/*
 * Converts a Vimeo video response into a model with its name and playback data.
 */
package com.norlaria.video.impl.viewmodel.model.mapper

import android.net.Uri
import com.norlaria.video.impl.data.response.vimeo.PlayVimeoResponse
import com.norlaria.video.impl.data.response.vimeo.VideoVimeoResponse
import com.norlaria.video.impl.viewmodel.model.vimeomodel.DashVimeoModel
import com.norlaria.video.impl.viewmodel.model.vimeomodel.PlayVimeoModel
import com.norlaria.video.impl.viewmodel.model.vimeomodel.VideoVimeoModel

object VimeoMapper {
    fun transformResponseToModel(response: VideoVimeoResponse): VideoVimeoModel {
        return VideoVimeoModel(
            name = response.name,
            play = transformPlay(response.play)
        )
    }

    /**
     * Only the DASH link is carried over. A null link gives a null Uri; otherwise the link goes
     * through Uri.parse, which does not check that the string is a valid URL.
     */
    private fun transformPlay(response: PlayVimeoResponse): PlayVimeoModel {
        val dash = DashVimeoModel(
            linkUri = response.dash.link?.let { Uri.parse(it) }
        )

        return PlayVimeoModel(
            dash = dash
        )

    }
}
