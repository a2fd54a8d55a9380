/*
 * Groups a list of advertising videos with integer start and period values.
 */
package com.norlaria.video.impl.viewmodel.model

data class NorlariaAdvertisingVideoModel(
    val videos: List<NorlariaVideoModel>,
    val start: Int,
    val period: Int,
)
