/*
 * Gson-bound payload for a teacher, mapping snake_case JSON keys to properties; every field is
 * nullable, so a key missing from the JSON arrives as null.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class TeacherResponse(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("charge")
    val charge: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("img_banner_mobile")
    val imgBannerMobile: String?,
    @SerializedName("bio")
    val bio: String?,
)
