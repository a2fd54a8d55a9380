/*
 * Builds a Vimeo player URL from the numeric videoVid, returning null unless videoVid is positive.
 */
package com.norlaria.courses.impl.viewmodel.model

fun PlayLessonOfModuleModel.vimeoPlayerUrl(autoplay: Boolean = true): String? {
    val autoplayParam = if (autoplay) "autoplay=1&" else ""
    return videoVid.takeIf { it > 0 }?.let { "https://player.vimeo.com/video/$it?${autoplayParam}playsinline=1" }
}
