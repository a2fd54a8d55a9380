/*
 * Fetches course and specialization catalog data from a cloud data source and turns each network
 * result into a result state the view layer can use. Every method follows one path: switch to the
 * injected dispatcher, call one data source method, then either map a success payload into UI
 * models or wrap the error value unchanged in an error state. The class keeps no mutable state of
 * its own, so its methods can be called in any order. Each call suspends until the data source
 * answers, then resumes in the caller's context.
 */
package com.norlaria.courses.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.network.datasource.CategoryCloudDataSource
import com.norlaria.courses.impl.data.repository.SearchRepository
import com.norlaria.courses.impl.data.response.mappers.CategoryMapper
import com.norlaria.courses.impl.viewmodel.model.CategoryModel
import com.norlaria.courses.impl.viewmodel.model.search.CategoriesMapper
import com.norlaria.courses.impl.viewmodel.model.search.PaginationCategorySmallModel
import com.norlaria.network.api.result.ResponseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO, and passing a different one moves all five data
 * source calls onto it.
 */
class SearchRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val categoryCloudDataSource: CategoryCloudDataSource
) : SearchRepository {
    override suspend fun getCategoriesCourses(): ResultViewState<List<CategoryModel>> =
        withContext(ioDispatcher) {
            // The when expression is the last value in the withContext block, so the branch that
            // matches becomes the method's result.
            when (val result = categoryCloudDataSource.getCategoriesCourses()) {
                is ResponseResult.Success -> ResultViewState.Success(
                    CategoryMapper.transformCategoryResponseToModel(
                        result.data
                    )
                )
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }

    override suspend fun getCategoriesSpecialization(): ResultViewState<List<CategoryModel>> =
        withContext(ioDispatcher) {
            // Specializations reuse the same CategoryMapper as course categories, so both lists
            // come back as CategoryModel.
            when (val result = categoryCloudDataSource.getCategoriesSpecializations()) {
                is ResponseResult.Success -> ResultViewState.Success(
                    CategoryMapper.transformCategoryResponseToModel(
                        result.data
                    )
                )
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }

    override suspend fun getCoursesByCategory(
        limit: Int,
        offset: Int,
        categorySlug: String
    ): ResultViewState<PaginationCategorySmallModel> =
        withContext(ioDispatcher) {
            // Paged results go through CategoriesMapper rather than CategoryMapper, giving a
            // PaginationCategorySmallModel. Limit, offset and slug are passed on without any
            // checks here.
            when (val result =
                categoryCloudDataSource.getCoursesByCategory(limit, offset, categorySlug)) {
                is ResponseResult.Success -> ResultViewState.Success(
                    CategoriesMapper.transformPaginationResponseToModel(
                        result.data
                    )
                )
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }

    /**
     * countryCode goes only to the specializations query. The course query at getCoursesByCategory
     * takes no country.
     */
    override suspend fun getSpecializationsByCategory(
        limit: Int,
        offset: Int,
        categorySlug: String,
        countryCode: String
    ): ResultViewState<PaginationCategorySmallModel> =
        withContext(ioDispatcher) {
            when (val result = categoryCloudDataSource.getSpecializationsByCategory(
                limit,
                offset,
                categorySlug,
                countryCode
            )) {
                is ResponseResult.Success -> ResultViewState.Success(
                    CategoriesMapper.transformPaginationResponseToModel(
                        result.data
                    )
                )
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }

    override suspend fun getFreeCourses(offset: Int): ResultViewState<PaginationCategorySmallModel> =
        withContext(ioDispatcher) {
            // Only an offset is sent, so the page size is left to the data source.
            when (val result = categoryCloudDataSource.getFreeCourses(offset)) {
                is ResponseResult.Success -> ResultViewState.Success(
                    CategoriesMapper.transformPaginationResponseToModel(
                        result.data
                    )
                )
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }
}
