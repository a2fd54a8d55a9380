/*
 * Callbacks a video player reports through, each tagged with the id of the video concerned.
 */
package com.norlaria.community.impl.ui.adapters

interface VideoPlaybackListener {
    fun onVideoDurationReady(duration: Long, videoId: String)
    fun onVideoProgressUpdate(progress: Long, videoId: String)
    fun onVideoPlaybackFinished(id: String)
    fun onVideoPlayerWasSee(id: String)
}
