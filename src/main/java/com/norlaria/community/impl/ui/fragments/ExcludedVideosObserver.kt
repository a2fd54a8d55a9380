/*
 * Hands a possibly null list of ExcludedVideo straight to the fragment's observeExcludedVideos; a
 * null list is passed on as null.
 */
package com.norlaria.community.impl.ui.fragments

import com.norlaria.persistence.models.ExcludedVideo

import kotlin.Unit

internal class ExcludedVideosObserver(private val receiver: CommunityFragment) : Function1<List<ExcludedVideo>?, Unit> {

    override fun invoke(videos: List<ExcludedVideo>?) {
        receiver.observeExcludedVideos(videos)
    }
}
