/*
 * Gson model for a course's main project.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Only image, instructions and created are nullable. course holds a Long while id is an Int, and
 * created and modified stay raw strings that are not parsed here.
 */
data class MainProjectResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("image")
    val image: String?,

    @SerializedName("instructions")
    val instructions: String?,

    @SerializedName("course")
    val course: Long,

    @SerializedName("created")
    val created: String?,

    @SerializedName("modified")
    val modified: String
)
