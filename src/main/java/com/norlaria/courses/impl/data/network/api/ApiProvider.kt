/*
 * Turns a configured Retrofit instance into implementations of each API interface. Every call
 * creates a new proxy, so reuse is up to the caller.
 */
package com.norlaria.courses.impl.data.network.api

import retrofit2.Retrofit
import retrofit2.create

internal object ApiProvider {

    fun provideCategoriesApi(retrofit: Retrofit) = retrofit.create<CategoriesApi>()

    fun provideCoursesApi(retrofit: Retrofit) = retrofit.create<CourseApi>()

    fun provideAboutThisCourseDetail(retrofit: Retrofit) = retrofit.create<AboutThisCourseApi>()

    fun provideAssessmentApi(retrofit: Retrofit) = retrofit.create<AssessmentApi>()

}
