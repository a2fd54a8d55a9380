/*
 * A no-op callback that takes a playback duration and a video and ignores both.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

internal object NoOpSetupProgressHandler : Function2<Long, NorlariaVideoModel, Unit> {
    override fun invoke(duration: Long, video: NorlariaVideoModel) {
    }
}
