/*
 * Holds one selectable interest, with a mutable isChecked flag that defaults to false.
 */
package com.norlaria.settings.impl.viewmodel.model

data class InterestModel constructor(
    val id: Int,
    val name: String,
    val slug: String,
    var isChecked: Boolean = false
)
