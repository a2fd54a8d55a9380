/*
 * Holds the profile details a user supplies during onboarding, kept as plain strings.
 */
package com.norlaria.auth.impl.data.request

/**
 * The four list properties are var and start empty, so they can be filled after construction.
 */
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
) {
}
