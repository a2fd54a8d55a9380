/*
 * Koin module wiring the video feature's view models, upload use case, repositories, cloud and
 * local data sources, and API objects. Resolution runs from a view model through a repository to
 * its data source, which receives API objects that ApiProvider or VimeoApiProvider builds from a
 * qualified dependency. Every non-viewModel binding is a factory, so each resolution builds a new
 * instance and nothing here is kept as a singleton.
 */
package com.norlaria.video.di

import com.norlaria.video.impl.data.network.api.ApiProvider
import com.norlaria.video.impl.data.network.api.VimeoApiProvider
import com.norlaria.video.impl.data.network.datasource.CoursesCloudDataSource
import com.norlaria.video.impl.data.network.datasource.SpecializationsCloudDataStore
import com.norlaria.video.impl.data.network.datasource.VideoCloudDataSource
import com.norlaria.video.impl.data.network.datasource.VimeoCloudDataSource
import com.norlaria.video.impl.data.network.datasource.impl.CoursesCloudDataSourceImpl
import com.norlaria.video.impl.data.network.datasource.impl.SpecializationsCloudDataStoreImpl
import com.norlaria.video.impl.data.network.datasource.impl.VideoCloudDataSourceImpl
import com.norlaria.video.impl.data.network.datasource.impl.VimeoCloudDataSourceImpl
import com.norlaria.video.impl.data.persistence.VideoSocialLocalDataSource
import com.norlaria.video.impl.data.persistence.impl.VideoSocialLocalDataSourceImpl
import com.norlaria.video.impl.data.repository.CoursesRepository
import com.norlaria.video.impl.data.repository.ExcludeVideoRepository
import com.norlaria.video.impl.data.repository.SpecializationsRepository
import com.norlaria.video.impl.data.repository.VideoRepository
import com.norlaria.video.impl.data.repository.VimeoRepository
import com.norlaria.video.impl.data.repository.impl.CoursesRepositoryImpl
import com.norlaria.video.impl.data.repository.impl.ExcludeVideoRepositoryImpl
import com.norlaria.video.impl.data.repository.impl.SpecializationsRepositoryImpl
import com.norlaria.video.impl.data.repository.impl.VideoRepositoryImpl
import com.norlaria.video.impl.data.repository.impl.VimeoRepositoryImpl
import com.norlaria.video.impl.ui.activities.WebViewViewModel
import com.norlaria.video.impl.viewmodel.CategoriesViewModel
import com.norlaria.video.impl.viewmodel.CoursesViewModel
import com.norlaria.video.impl.viewmodel.NanoVideoDetailViewModel
import com.norlaria.video.impl.viewmodel.SpecializationsViewModel
import com.norlaria.video.impl.viewmodel.UploadVideoViewModel
import com.norlaria.video.impl.viewmodel.VideoSocialViewModel
import com.norlaria.video.impl.viewmodel.usecase.UploadVideUseCase

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin ties viewModel bindings to the Android ViewModelStore, so one instance lives per store
 * owner. Factory bindings are rebuilt on every get().
 */
val videoModule = module {
    viewModel { UploadVideoViewModel(get()) }
    factory { UploadVideUseCase(get(), get()) }

    // Binding under the interface type means callers must request VideoRepository. Asking for
    // VideoRepositoryImpl itself has no definition and fails at runtime.
    factory<VideoRepository> {
        VideoRepositoryImpl(
            videoCloudDataSource = get(),
        )
    }

    // Each get() infers its type from the matching constructor parameter. All four parameter types
    // need a resolvable binding, or creation throws when first requested.
    factory<VideoCloudDataSource> {
        VideoCloudDataSourceImpl(
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The named qualifier picks one of several same-typed bindings to pass in. The API object this
    // returns is registered under its own return type with no qualifier.
    factory {
        ApiProvider.provideApi(
            get(
                named(
                    name = "auth"
                )
            )
        )
    }

    // Same pattern as above, but it takes the dependency qualified as "noAuth".
    factory {
        ApiProvider.provideApiNoAuth(
            get(
                named(
                    name = "noAuth"
                )
            )
        )
    }

    // Vimeo API objects come from a separate provider fed by the "vimeo" qualified dependency.
    factory {
        VimeoApiProvider.provideApi(
            get(
                named(
                    name = "vimeo"
                )
            )
        )
    }

    // The courses API shares the "auth" qualified dependency with the main API.
    factory {
        ApiProvider.providerCoursesApi(
            get(
                named(
                    name = "auth"
                )
            )
        )
    }

    factory {
        ApiProvider.providerSpecializationsApi(
            get(
                named(
                    name = "auth"
                )
            )
        )
    }

    factory<VimeoCloudDataSource> {
        VimeoCloudDataSourceImpl(
            get(),
            get()
        )
    }

    factory<VimeoRepository> {
        VimeoRepositoryImpl(
            vimeoDataStore = get()
        )
    }

    // The three arguments are resolved by type from the bindings in this graph.
    viewModel { VideoSocialViewModel(get(), get(), get()) }
    viewModel { NanoVideoDetailViewModel(get(), get()) }
    viewModel { CategoriesViewModel(get()) }
    viewModel { CoursesViewModel(get()) }
    viewModel { SpecializationsViewModel(get()) }
    viewModel { WebViewViewModel(get()) }

    // The local data source takes two dependencies resolved by type, which
    // ExcludeVideoRepositoryImpl below then consumes.
    factory<VideoSocialLocalDataSource> {
        VideoSocialLocalDataSourceImpl(
            get(),
            get()
        )
    }

    factory<ExcludeVideoRepository> {
        ExcludeVideoRepositoryImpl(
            videoLocalDataSource = get()
        )
    }
    factory<CoursesRepository> {
        CoursesRepositoryImpl(
            coursesCloudDataSource = get()
        )
    }
    factory<CoursesCloudDataSource> {
        CoursesCloudDataSourceImpl(
            get(),
            get()
        )
    }
    factory<SpecializationsRepository> {
        SpecializationsRepositoryImpl(
            specializationsCloudDataStore = get()
        )
    }
    // The courses and specializations cloud sources each take two type-resolved dependencies, in
    // the same way as their repositories' sources.
    factory<SpecializationsCloudDataStore> {
        SpecializationsCloudDataStoreImpl(
            get(),
            get(),
        )
    }
}
