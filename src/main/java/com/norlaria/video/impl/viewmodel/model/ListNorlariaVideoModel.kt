/*
 * One page of videos with a total count, nullable next and previous values, and nullable results.
 */
package com.norlaria.video.impl.viewmodel.model

data class ListNorlariaVideoModel(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<NorlariaVideoModel>?
)
