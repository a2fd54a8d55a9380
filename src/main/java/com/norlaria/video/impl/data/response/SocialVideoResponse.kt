/*
 * Gson decodes one social video entry from JSON, covering media URLs, owner, engagement counts,
 * viewer state and advertising fields.
 */
package com.norlaria.video.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys land under other names: "thumbnail" fills image while "image" fills cover,
 * "hls" fills urlVideo, "favorite" fills isMyFavorite and "main" fills isMain. The id, privacy,
 * four counts and every flag except advertiseAllCourses are declared non-null; all other fields
 * are nullable, including the three video sources video, video720 and urlVideo.
 */
data class SocialVideoResponse (
    @SerializedName("id") val id: Int,
    @SerializedName("description") val description: String?,
    @SerializedName("thumbnail") val image: String?,
    @SerializedName("download") val download: Boolean,
    @SerializedName("privacy") val privacy: String,
    @SerializedName("user") val user: UserVideOwnerResponse?,
    @SerializedName("count_likes") val countLikes: Int,
    @SerializedName("count_shares") val countShares: Int,
    @SerializedName("count_comments") val countComments: Int,
    @SerializedName("count_favorites") val countFavorites: Int,
    @SerializedName("video") val video: String?,
    @SerializedName("video_720_url") val video720: String?,
    @SerializedName("hls") val urlVideo: String?,
    @SerializedName("owner") val owner: Boolean,
    @SerializedName("liked") val liked: Boolean,
    @SerializedName("favorite") val isMyFavorite: Boolean,
    @SerializedName("main") val isMain: Boolean,
    @SerializedName("advertised_course_slug") val advertisedCourseSlug: String?,
    @SerializedName("advertised_specialization_slug") val advertisedSpecializationSlug: String?,
    @SerializedName("advertise_all_courses") val advertiseAllCourses: Boolean?,
    @SerializedName("is_advertising") val isAdvertising: Boolean,
    @SerializedName("ads_type") val adsType: String?,
    @SerializedName("ads_value") val adsValue: String?,
    @SerializedName("ads_key") val adsKey: String?,
    @SerializedName("created") val created: String?,
    @SerializedName("url") val url:String?,
    @SerializedName("image") val cover:String?,
)
