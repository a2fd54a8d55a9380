/*
 * Holds a profile as shown in the view layer: identity, follower and like counts, points, balance,
 * and optional image, role and courses; only alreadyFollow can change after creation.
 */
package com.norlaria.profile.impl.viewmodel.model

data class ProfileModel(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val description: String,
    val email: String,
    val userName: String,
    var alreadyFollow: Boolean,
    val followers: Int,
    val following: Int,
    val likes: Int,
    val owner: Boolean,
    val imageProfileUrl: String?,
    val role: String?,
    val courses: List<Course>?,
    val points: Int,
    val currentBalance: Float
)
