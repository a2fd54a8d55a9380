/*
 * Gson model for one lesson of a module; the video keys follow CurrentLessonResponse.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields by their SerializedName keys. Only id, current, position, completed and
 * public are non-null types; every other field may be null, so a lesson can carry a video id, a
 * file, a SCORM file, all or none. seconds is a Double, so fractional lengths are kept.
 */
data class LessonResponse(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String?,

    @SerializedName("slug")
    val slug: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("video_vid")
    val video_vid: String?,

    @SerializedName("bunny_vid")
    val bunnyVid: String?,

    @SerializedName("video_player")
    val video_player: String?,

    @SerializedName("file")
    val file: String?,

    @SerializedName("scorm_file")
    val scormFile: String?,

    @SerializedName("seconds")
    val seconds: Double?,

    @SerializedName("current")
    val current: Boolean,

    @SerializedName("position")
    val position: Int,

    @SerializedName("completed")
    val completed: Boolean,

    @SerializedName("public")
    val public: Boolean,

    @SerializedName("files")
    val files: List<FilesResponse>?,

    @SerializedName("bunny_cdn_hostname")
    val bunnyCdnHostname: String?
)
