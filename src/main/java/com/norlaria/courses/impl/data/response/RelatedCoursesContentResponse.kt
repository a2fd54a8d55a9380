/*
 * Gson fills this from one related-course JSON object and nests teacher, category and prices in
 * their own response types.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is declared non-null; rating, duration and release_date stay as unparsed strings,
 * while students is an Int.
 */
data class RelatedCoursesContentResponse(
    @SerializedName("id")
    val id : Long,
    @SerializedName("name")
    val name : String,
    @SerializedName("slug")
    val slug : String,
    @SerializedName("teacher")
    val teacher : TeacherResponse,
    @SerializedName("image")
    val image : String,
    @SerializedName("duration")
    val duration : String,
    @SerializedName("category")
    val category : CategoryResponse,
    @SerializedName("release_date")
    val releaseDate : String,
    @SerializedName("about")
    val about : String,
    @SerializedName("prices")
    val prices : PricesResponse,
    @SerializedName("rating")
    val rating : String,
    @SerializedName("students")
    val students : Int,
    @SerializedName("apply_upgrade")
    val applyUpgrade: Boolean,
)
