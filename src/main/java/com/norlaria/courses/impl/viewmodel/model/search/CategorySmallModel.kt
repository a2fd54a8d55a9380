/*
 * Search category entry whose defaults, such as id -1 and empty strings, let it be built without
 * data.
 */
package com.norlaria.courses.impl.viewmodel.model.search

import com.norlaria.courses.impl.viewmodel.model.CategoryModel

data class CategorySmallModel(
    val id: Int = -1,
    val name: String = "",
    val slug: String = "",
    val image: String? = null,
    val categoryModel: CategoryModel? = null,
    val premiereDate: String = ""
)
