/*
 * A report option whose mutable isCheck flag defaults to false, beside immutable fields.
 */
package com.norlaria.video.impl.viewmodel.model

data class OptionReportModel(
    val id: Int,
    val description: String,
    val active: Boolean,
    var isCheck: Boolean = false
)
