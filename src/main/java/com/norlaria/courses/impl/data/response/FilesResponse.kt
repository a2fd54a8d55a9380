/*
 * Holds a file entry read by Gson from JSON.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Both properties are nullable, so a missing key reads as null.
 */
data class FilesResponse(
    @SerializedName("description")
    val description: String?,
    @SerializedName("file")
    val file: String?
)
