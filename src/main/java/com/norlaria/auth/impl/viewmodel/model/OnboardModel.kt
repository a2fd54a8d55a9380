/*
 * Holds a user's onboarding profile as fixed strings, plus four selection lists that start empty
 * and can be reassigned after construction.
 */
package com.norlaria.auth.impl.viewmodel.model

import java.io.Serializable

/**
 * Because it is Serializable, every value it holds must also be serializable for writing it out to
 * succeed.
 */
data class OnboardModel(
    val name: String,
    val lastName: String,
    val username: String,
    val birthday: String,
    val country: String,
    val gender: String,
    val cellphoneWithCode: String,
    val language: String,
    var preferences:List<String> = emptyList(),
    var preferencesId:List<Int> = emptyList(),
    var categories:List<String> = emptyList(),
    var categoriesId:List<Int> = emptyList()
): Serializable
