/*
 * Holds a medal's name, description and image, visible only within this module.
 */
package com.norlaria.awards.impl.viewmodel.model

internal data class MedalModel(
    val name: String,
    val description: String,
    val image: String
)
