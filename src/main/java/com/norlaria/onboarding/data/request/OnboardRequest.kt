/*
 * Request body built from the onboarding profile by saveInterests. The four list fields are
 * mutable and default to empty lists.
 */
package com.norlaria.onboarding.data.request

data class OnboardRequest(
    val name: String,
    val lastName: String,
    val username: String,
    val birthday: String,
    val country: String,
    val gender: String,
    val cellphoneWithCode: String,
    val language: String,
    var preferences: List<String> = listOf(),
    var preferencesId: List<Int> = listOf(),
    var categories: List<String> = listOf(),
    var categoriesId: List<Int> = listOf()
)
