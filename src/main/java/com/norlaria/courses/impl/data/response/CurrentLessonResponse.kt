/*
 * Gson model for a current lesson; the JSON key "module" fills moduleId, and all three video
 * fields may be null.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class CurrentLessonResponse(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("module")
    val moduleId: Long,

    @SerializedName("video_vid")
    val videoVid: String?,

    @SerializedName("video_player")
    val videoPlayer: String?,

    @SerializedName("bunny_vid")
    val bunnyVid: String?
)
