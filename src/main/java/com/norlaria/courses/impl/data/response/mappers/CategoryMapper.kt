/*
 * Converts category API responses into CategoryModel objects, either as a list or one at a time,
 * copying fields by name.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.CategoryResponse
import com.norlaria.courses.impl.viewmodel.model.CategoryModel

object CategoryMapper {

    /**
     * Maps each element in order. bunnyLibraryId is always set to null here, so list results never
     * carry it even when the response has one.
     */
    fun transformCategoryResponseToModel(response: List<CategoryResponse>): List<CategoryModel> {
        return response.map {
            CategoryModel(
                id = it.id,
                name = it.name,
                icon = it.icon,
                slug = it.slug,
                isB2B = it.isB2B,
                isB2C = it.isB2C,
                bunnyLibraryId = null
            )
        }
    }

    /**
     * The single-item form copies every field including bunnyLibraryId; CourseDetailMapper uses it
     * for a course's category.
     */
    fun transformCategoryResponseToModel(response: CategoryResponse): CategoryModel {
        return CategoryModel(
            id = response.id,
            name = response.name,
            icon = response.icon,
            slug = response.slug,
            isB2B = response.isB2B,
            isB2C = response.isB2C,
            bunnyLibraryId = response.bunnyLibraryId
        )
    }
}
