/*
 * Serializable onboarding form data. The preference and category lists default to empty and can be
 * reassigned after construction, with names and ids held in separate lists.
 */
package com.norlaria.base.ui.model

import java.io.Serializable

data class OnboardModel(
    val name: String,
    val lastName: String,
    val username: String,
    val birthday: String,
    val country: String,
    val gender: String,
    val cellphoneWithCode: String,
    val language: String,
    var preferences: List<String> = emptyList(),
    var preferencesId: List<Int> = emptyList(),
    var categories: List<String> = emptyList(),
    var categoriesId: List<Int> = emptyList()
) : Serializable
