/*
 * Declares the Koin dependency graph for the profile feature, layering Retrofit service
 * interfaces, cloud data sources, repositories, use cases and view models so each layer receives
 * the one below it through constructor injection. Koin matches each get() to a binding by the
 * parameter type it infers, so declaration order within the module does not matter.
 */
package com.norlaria.profile.di

import com.norlaria.profile.impl.data.api.AchievementsApi
import com.norlaria.profile.impl.data.api.ProfileApi
import com.norlaria.profile.impl.data.api.ProfileNoAuthApi
import com.norlaria.profile.impl.data.api.ProfileProvider
import com.norlaria.profile.impl.data.api.WalletApi
import com.norlaria.profile.impl.data.datasource.GetAchievementsCloudDataSource
import com.norlaria.profile.impl.data.datasource.ProfileCloudDataSource
import com.norlaria.profile.impl.data.datasource.WalletCloudDataSource
import com.norlaria.profile.impl.data.datasource.impl.GetAchievementsCloudDataSourceImpl
import com.norlaria.profile.impl.data.datasource.impl.ProfileCloudDataSourceImpl
import com.norlaria.profile.impl.data.datasource.impl.WalletCloudDataSourceImpl
import com.norlaria.profile.impl.data.repository.GetAchievementsRepository
import com.norlaria.profile.impl.data.repository.ProfileRepository
import com.norlaria.profile.impl.data.repository.WalletRepository
import com.norlaria.profile.impl.data.repository.impl.GetAchievementsRepositoryImpl
import com.norlaria.profile.impl.data.repository.impl.ProfileRepositoryImpl
import com.norlaria.profile.impl.data.repository.impl.WalletRepositoryImpl
import com.norlaria.profile.impl.viewmodel.AchievementsViewModel
import com.norlaria.profile.impl.viewmodel.EditProfileViewModel
import com.norlaria.profile.impl.viewmodel.MyCoursesViewModel
import com.norlaria.profile.impl.viewmodel.MyFavoritesViewModel
import com.norlaria.profile.impl.viewmodel.ProfileViewModel
import com.norlaria.profile.impl.viewmodel.VideosPublicationViewModel
import com.norlaria.profile.impl.viewmodel.WalletViewModel
import com.norlaria.profile.impl.viewmodel.usecase.EditProfileUseCase
import com.norlaria.profile.impl.viewmodel.usecase.GetHasSubscription
import com.norlaria.profile.impl.viewmodel.usecase.GetPublishedVideosUseCase
import com.norlaria.profile.impl.viewmodel.usecase.ProfileUseCase
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Resolution is lazy: nothing is built until something first requests a type, and a missing
 * binding fails only at that moment.
 */
val profileModule = module {
    // The named qualifier picks which Retrofit binding to use; Koin throws at resolution time if
    // nothing is registered under that name.
    single<ProfileApi> { ProfileProvider.provideProfileApi(get<Retrofit>(named("auth"))) }
    single<ProfileNoAuthApi> { ProfileProvider.provideProfileApiNoAuth(get<Retrofit>(named("authOptional"))) }
    single<AchievementsApi> { ProfileProvider.provideAchievementsApi(get<Retrofit>(named("auth"))) }
    single<WalletApi> { ProfileProvider.provideWalletApi(get<Retrofit>(named("auth"))) }


    // As factories, data sources are rebuilt on every request, but the API singletons they receive
    // are shared.
    factory<ProfileCloudDataSource> { ProfileCloudDataSourceImpl(get(), get(), get(), get()) }
    factory<GetAchievementsCloudDataSource> { GetAchievementsCloudDataSourceImpl(get(), get()) }
    factory<WalletCloudDataSource> { WalletCloudDataSourceImpl(get(), get()) }

    // Each repository gets a fresh data source of its matching interface type.
    factory<ProfileRepository> { ProfileRepositoryImpl(get()) }
    factory<GetAchievementsRepository> { GetAchievementsRepositoryImpl(get()) }
    factory<WalletRepository> { WalletRepositoryImpl(get()) }

    factory { ProfileUseCase(get(), get()) }
    factory { GetPublishedVideosUseCase(get()) }

    // View models are plain factories here, so every resolution yields a new instance with no
    // state carried over.
    factory { ProfileViewModel(get(), get()) }
    factory { VideosPublicationViewModel(get()) }
    factory { EditProfileViewModel(get(), get()) }
    factory { MyFavoritesViewModel(get()) }
    factory { MyCoursesViewModel(get()) }
    factory { AchievementsViewModel(get(), get()) }
    factory { WalletViewModel(get()) }

    factory { EditProfileUseCase(get(), get()) }

    // Being a single, its two dependencies are resolved once on first use and held for the
    // container's lifetime, even if those dependencies are factories.
    single { GetHasSubscription(get(), get()) }

}
