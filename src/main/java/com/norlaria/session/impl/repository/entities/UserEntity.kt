/*
 * Holds a user's profile as a value type, with required identity and contact fields and nullable
 * optional ones.
 */
package com.norlaria.session.impl.repository.entities

/**
 * Preferences and categories each come as a name list and an id list, and all four lists are
 * nullable.
 */
data class UserEntity(
    val idUser: Long,
    val firstName: String,
    val lastName: String,
    val username: String,
    val description: String,
    val email: String,
    val phoneNumber: String,
    val language: String,
    val birthday: String,
    val photo: String?,
    val countryAlpha2Code: String?,
    val genderId: String?,
    val verifiedProfile: Boolean?,
    val preferences: List<String>?,
    val idPreferences: List<Int>?,
    val categories: List<String>?,
    val categoriesId: List<Int>?,
    val onboard: Boolean?,
    val companyID: Long?
)
