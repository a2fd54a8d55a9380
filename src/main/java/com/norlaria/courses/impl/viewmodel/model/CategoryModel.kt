/*
 * Category record with mutable check and audience flags; bunnyLibraryId must always be passed.
 */
package com.norlaria.courses.impl.viewmodel.model

data class CategoryModel(
    val id: Int,
    val name: String,
    val icon: String?,
    val slug: String,

    var isChecked: Boolean = false,
    var isB2B : Boolean = false,
    var isB2C : Boolean = false,
    var bunnyLibraryId: Long?,
)
