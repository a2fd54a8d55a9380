/*
 * Gathers the courses feature's Koin bindings, each built by a definition object in this package.
 * Lookups run from view models to use cases to repositories to cloud data sources. If a binding is
 * missing at any layer, the lookup throws when it runs.
 */
package com.norlaria.courses.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val coursesModule: Module = module {

    viewModel(definition = CourseMainViewModelDefinition)
    viewModel(definition = CoursesViewModelDefinition)
    viewModel(definition = AssessmentViewModelDefinition)
    viewModel(definition = ExamViewModelDefinition)
    viewModel(definition = CourseDetailViewModelFactory)
    viewModel(definition = AboutThisCourseViewModelFactory)
    viewModel(definition = CommentsContentViewModelFactory)
    viewModel(definition = SearchCoursesViewModelFactory)
    viewModel(definition = SearchCategoriesDetailViewModelFactory)
    viewModel(definition = SpecializationDetailViewModelFactory)
    viewModel(definition = DownloadsContentViewModelFactory)

    // Factories build a fresh instance on every lookup, so no use case or repository here is
    // shared between consumers.
    factory(definition = GetCoursesUseCaseDefinition)
    factory(definition = GetCourseLastViewedUseCaseDefinition)
    factory(definition = GetSpecializationLastViewedUseCaseDefinition)
    factory(definition = GetSpecializationsUseCaseDefinition)
    factory(definition = GetCategoriesUseCaseDefinition)
    factory(definition = MyCourseUseCaseDefinition)
    factory(definition = SpecializationDetailUseCaseDefinition)
    factory(definition = SerchCategoriesDetailUseCaseDefinition)

    factory(definition = CoursesRepositoryDefinition)
    factory(definition = CommentsContentRepositoryDefinition)
    factory(definition = SearchRepositoryDefinition)
    factory(definition = AboutThisCourseRepositoryFactory)
    factory(definition = AssessmentRepositoryFactory)
    factory(definition = ExamRepositoryFactory)

    factory(definition = CoursesCloudDataSourceFactory)
    factory(definition = CommentsContentCloudDataSourceFactory)
    factory(definition = CategoryCloudDataSourceFactory)
    factory(definition = AboutThisCourseCloudDataSourceFactory)
    factory(definition = AssessmentCloudDataSourceFactory)
    factory(definition = ExamCloudDataSourceFactory)

    factory(definition = CourseApiFactory)
    factory(definition = AssessmentApiFactory)
    factory(definition = CategoriesApiFactory)
    factory(definition = AboutThisCourseApiFactory)
}
