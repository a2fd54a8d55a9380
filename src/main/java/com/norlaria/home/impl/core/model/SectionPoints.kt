/*
 * Immutable value pairing a section's id, type string and active flag with its SectionContent.
 */
package com.norlaria.home.impl.core.model

data class SectionPoints (
    val id: Int,
    val type: String,
    val active: Boolean,
    val content: SectionContent
)
