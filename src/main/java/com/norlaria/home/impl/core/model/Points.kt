/*
 * Pairs an id, a name and an active flag with a list of SectionPoints.
 */
package com.norlaria.home.impl.core.model

data class Points(
    val id: Int,
    val name: String,
    val active: Boolean,
    val sections: List<SectionPoints>
)
