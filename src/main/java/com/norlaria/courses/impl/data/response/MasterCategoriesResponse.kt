/*
 * Gson model for one page of the catalogue (courses or specializations of a category, or free
 * courses): the total count, next and previous page references and the items.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class MasterCategoriesResponse(
    @SerializedName("count")
    val count: Int,

    @SerializedName("next")
    val next: String?,

    @SerializedName("previous")
    val previous: String?,

    @SerializedName("results")
    val results: List<CategoryItemResponse>?
) {
    data class CategoryItemResponse(
        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val name: String,

        @SerializedName("slug")
        val slug: String,

        @SerializedName("image")
        val image: String?,

        @SerializedName("category")
        val categorySmallModel: CategoryResponse,

        @SerializedName("premiere_date")
        val premiereDate: String?
    )
}
