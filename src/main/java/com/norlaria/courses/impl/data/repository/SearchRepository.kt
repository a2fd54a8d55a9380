/*
 * Declares paged lookups of free courses and of courses or specializations within a category, plus
 * the category lists for both kinds.
 */
package com.norlaria.courses.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.viewmodel.model.CategoryModel
import com.norlaria.courses.impl.viewmodel.model.search.PaginationCategorySmallModel

interface SearchRepository {
  suspend fun getFreeCourses(offset: Int): ResultViewState<PaginationCategorySmallModel>
  suspend fun getCategoriesCourses(): ResultViewState<List<CategoryModel>>
  suspend fun getCoursesByCategory(
    limit: Int,
    offset: Int,
    categorySlug: String
  ): ResultViewState<PaginationCategorySmallModel>

  suspend fun getCategoriesSpecialization(): ResultViewState<List<CategoryModel>>

  /**
   * Unlike the course lookup by category, this one also needs a country code alongside the slug.
   */
  suspend fun getSpecializationsByCategory(
    limit: Int,
    offset: Int,
    categorySlug: String,
    countryCode: String
  ): ResultViewState<PaginationCategorySmallModel>
}
