/*
 * Fetches categories from the courses repository and turns the network result into a view state,
 * mapping each category response to a CategoryModel and passing errors through unchanged.
 */
package com.norlaria.courses.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.model.CategoryModel
import com.norlaria.network.api.result.ResponseResult

class GetCategoriesUseCase(
    val repository: CoursesRepository,
) {

    suspend fun getCategories(): ResultViewState<List<CategoryModel>> {
        return when (val result = repository.getCategories()) {
            is ResponseResult.Success -> {

                // Each name is uppercased with the device's default locale, and the other fields
                // are copied as they are. An empty response list gives an empty Success.
                val data = result.data.map { categoryResponse ->
                    CategoryModel(
                        id = categoryResponse.id,
                        name = categoryResponse.name.uppercase(),
                        icon = categoryResponse.icon,
                        slug = categoryResponse.slug,
                        bunnyLibraryId = categoryResponse.bunnyLibraryId
                    )
                }
                ResultViewState.Success(data)
            }
            is ResponseResult.Error -> {
                // The error object from the network result is carried into the view state without
                // any change.
                ResultViewState.Error(result.resultError)
            }
        }
    }

}
