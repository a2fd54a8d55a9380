/*
 * Gson model for a course category; every field has a default so CourseContentResponse can build
 * an empty one.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("slug")
    val slug: String = "",

    @SerializedName("is_b2b")
    val isB2B: Boolean = false,

    @SerializedName("is_b2c")
    val isB2C: Boolean = false,

    @SerializedName("bunny_library_id")
    val bunnyLibraryId: Long? = null,

    @SerializedName("bunny_cdn_hostname")
    val bunnyCdnHostname: String? = null
)
