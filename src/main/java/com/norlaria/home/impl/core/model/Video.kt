/*
 * Immutable video record with description, thumbnail, video and url strings, plus an isNew flag.
 */
package com.norlaria.home.impl.core.model

data class Video(
    val id: Int,
    val description:String,
    val thumbnailUrl: String,
    val videoUrl: String,
    val url: String,
    val isNew: Boolean
)
