/*
 * Plain holder for a category's id, name and slug.
 */
package com.norlaria.profile.impl.viewmodel.model

data class Category(
    val id: Long,
    val name: String,
    val slug: String,
)
