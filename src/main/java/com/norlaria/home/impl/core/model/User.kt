/*
 * Immutable user profile holding username, first and last name, and an image string.
 */
package com.norlaria.home.impl.core.model

data class User(
    val username: String,
    val firstName: String,
    val lastName: String,
    val image: String
)
