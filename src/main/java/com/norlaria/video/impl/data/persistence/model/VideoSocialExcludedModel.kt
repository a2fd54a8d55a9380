/*
 * Holds one excluded video id with a millisecond timestamp that defaults to creation time.
 */
package com.norlaria.video.impl.data.persistence.model

data class VideoSocialExcludedModel(
    val idVideo: Int,
    val timestamp: Long = System.currentTimeMillis()
)
