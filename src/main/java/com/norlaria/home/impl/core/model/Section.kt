/*
 * One section with a type string, title, points and an optional SectionData payload.
 */
package com.norlaria.home.impl.core.model

data class Section(
    val id: Int,
    val points: Int,
    val type: String,
    val title: String,
    val data: SectionData?
)
