/*
 * Carries preferences and categories with their ids, and categories default to empty.
 */
package com.norlaria.onboarding.data.request

data class UserRequest(
    val preferences: List<String>,
    val preferencesId: List<Int>,
    val categories: List<String> = listOf(),
    val categoriesId: List<Int> = listOf(),
)
