/*
 * Gson-mapped public profile of a user: identity, follow state, counters, role, the courses the
 * user teaches, points and wallet balance.
 */
package com.norlaria.profile.impl.data.entities.responses

import com.google.gson.annotations.SerializedName
import com.norlaria.video.impl.viewmodel.model.CourseModel

/**
 * Gson fills each property from the JSON key in its annotation, not from the Kotlin name, so
 * changing an annotation changes which key is read. A key the JSON lacks leaves a nullable
 * property null and a primitive at 0 or false. courses is parsed into the video module's
 * CourseModel, so changes to that type also change how this response is read.
 */
data class ProfileResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("already_follow")
    val alreadyFollow: Boolean,
    @SerializedName("followers")
    val followers: Int,
    @SerializedName("following")
    val following: Int,
    @SerializedName("likes")
    val likes: Int,
    @SerializedName("owner")
    val owner: Boolean,
    @SerializedName("image_profile")
    val imageProfile: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("courses")
    val courses: List<CourseModel>?,
    @SerializedName("points")
    val points: Int,
    @SerializedName("current_balance")
    val currentBalance: Float?,
)
