/*
 * Gson model of the CMS home page: an id and its sections. Each section carries its type
 * (header, course, news or trivia) and a data object whose fields depend on that type, so the
 * data model holds the fields of every type and HomeMapper reads only the ones of the section's
 * type. Every field is null when its JSON key is missing.
 */
package com.norlaria.home.impl.data.raw

import com.google.gson.annotations.SerializedName

data class HomeResponseRaw(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("sections")
    val sections: List<SectionRaw>?,
)

data class SectionRaw(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("points")
    val points: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("data")
    val data: SectionDataRaw?,
)

data class SectionDataRaw(
    @SerializedName("user")
    val user: UserRaw?,
    @SerializedName("course")
    val course: CourseRaw?,
    @SerializedName("videos")
    val videos: List<VideoRaw>?,
    @SerializedName("trivia")
    val trivia: TriviaRaw?,
    @SerializedName("points")
    val points: Int?,
    @SerializedName("title")
    val title: String?,
)

data class UserRaw(
    @SerializedName("username")
    val username: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("image")
    val image: String?,
)

data class CourseRaw(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("rating")
    val rating: Double?,
    @SerializedName("students")
    val students: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("redirect_url")
    val redirectUrl: String?,
    @SerializedName("enrollment")
    val enrollment: EnrollmentRaw?,
)

data class EnrollmentRaw(
    @SerializedName("is_free")
    val isFree: Boolean?,
    @SerializedName("progress")
    val progress: Double?,
    @SerializedName("state")
    val state: String?,
)

data class VideoRaw(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("is_new")
    val isNew: Boolean?,
)

data class TriviaRaw(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("enrolled")
    val enrolled: Int?,
    @SerializedName("am_enrolled")
    val amEnrolled: Boolean?,
    @SerializedName("start_datetime")
    val startDatetime: String?,
)
