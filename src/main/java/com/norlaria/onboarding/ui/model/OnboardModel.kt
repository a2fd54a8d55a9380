/*
 * Collects the onboarding profile fields and is Serializable so it can be stored whole. Its four
 * list fields are mutable, start empty, and keep names and ids in separate lists.
 */
package com.norlaria.onboarding.ui.model

import java.io.Serializable

data class OnboardModel(val name: String, val lastName: String, val username: String, val birthday: String, val country: String, val gender: String, val cellphoneWithCode: String,
                        val language: String, var preferences:List<String> = listOf(), var preferencesId:List<Int> = listOf(), var categories: List<String> = listOf(), var categoriesId:List<Int> = listOf()) : Serializable
