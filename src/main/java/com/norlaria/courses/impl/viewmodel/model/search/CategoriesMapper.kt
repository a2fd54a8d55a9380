/*
 * Converts a paged category response into the view-layer pagination model. It copies the count and
 * the next and previous references unchanged, and rebuilds each result together with its nested
 * category.
 */
package com.norlaria.courses.impl.viewmodel.model.search

import com.norlaria.courses.impl.data.response.MasterCategoriesResponse
import com.norlaria.courses.impl.viewmodel.model.CategoryModel

internal object CategoriesMapper {

    fun transformPaginationResponseToModel(response: MasterCategoriesResponse): PaginationCategorySmallModel {
        // A null results list stays null rather than becoming empty.
        return PaginationCategorySmallModel(response.count, response.next, response.previous, response.results?.map {
            CategorySmallModel(
                it.id,
                it.name,
                it.slug,
                it.image,
                CategoryModel(
                    it.categorySmallModel.id,
                    it.categorySmallModel.name,
                    it.categorySmallModel.icon,
                    it.categorySmallModel.slug,
                    bunnyLibraryId = it.categorySmallModel.bunnyLibraryId
                ),
                it.premiereDate?:""
            )
        })
    }
}
