/*
 * Holds one category and a mutable isChecked flag, false by default.
 */
package com.norlaria.session.impl.repository.entities

data class CategoryEntity(
    val id: Int,
    val name: String,
    val slug: String,
    val priority: Int,
    var isChecked:Boolean = false
)
