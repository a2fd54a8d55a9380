/*
 * Holds user profile fields, all nullable, defaulting to zero, empty or null.
 */
package com.norlaria.courses.impl.viewmodel.model

data class UserContent(
    val creditTotal: Int? = 0,
    val firstName: String? = "",
    val lastName: String? = "",
    val photo: String? = null
)
