/*
 * Holds a medal's name, description and image, used by other modules too.
 */
package com.norlaria.awards.impl.viewmodel.model

data class MedalModel(
    val name: String,
    val description: String,
    val image: String
)
