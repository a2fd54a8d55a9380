/*
 * A category with a starred flag and a mutable check flag that starts false.
 */
package com.norlaria.video.impl.viewmodel.model

data class CategoryVideoModel(
    val id: Int,
    val name: String,
    val slug: String,
    val starred: Boolean,
    var check: Boolean = false
)
