/*
 * Wires the home and points features for Koin: view models receive use cases or a repository,
 * repositories receive data sources, and data sources receive a network object plus a home API
 * service. Every get() is resolved by type when the consumer is created, so sessionRepository and
 * network must be registered in another loaded module, or creation throws.
 */
package com.norlaria.home.di

import com.norlaria.home.impl.core.usecase.GetHomeDataUseCase
import com.norlaria.home.impl.core.usecase.GetRanking
import com.norlaria.home.impl.data.HomeRemoteDataSource
import com.norlaria.home.impl.data.PointsDataSource
import com.norlaria.home.impl.data.PointsNetworkDataSource
import com.norlaria.home.impl.data.repository.HomeRepository
import com.norlaria.home.impl.data.repository.HomeRepositoryImpl
import com.norlaria.home.impl.data.repository.PointsRepository
import com.norlaria.home.impl.data.repository.PointsRepositoryImpl
import com.norlaria.home.impl.data.request.ApiProvider
import com.norlaria.home.impl.ui.HomeViewModel
import com.norlaria.home.impl.ui.PointsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val homeModule = module {
    // viewModel ties the instance to the Android ViewModel lifecycle, so it survives configuration
    // changes instead of being rebuilt.
    viewModel {
        HomeViewModel(
            sessionRepository = get(),
            getHomeDataUseCase = get(),
            getRankingUseCase = get(),
        )
    }
    viewModel {
        PointsViewModel(repository = get())
    }

    // factory builds a new instance on every resolution, so nothing below is shared between
    // consumers.
    factory {
        GetHomeDataUseCase(
            repository = get(),
        )
    }

    factory {
        GetRanking(
            repository = get(),
        )
    }

    // The type argument binds the definition to the interface, so only requests for HomeRepository
    // match it; requests for HomeRepositoryImpl do not.
    factory<HomeRepository> {
        HomeRepositoryImpl(
            homeRemoteDataSource = get(),
        )
    }

    factory<PointsRepository> {
        PointsRepositoryImpl(
            apiService = get(),
        )
    }

    factory {
        HomeRemoteDataSource(
            networkCommand = get(),
            homeApi = get(),
        )
    }

    factory<PointsDataSource> {
        PointsNetworkDataSource(
            networkCommand = get(),
            homeApi = get(),
        )
    }

    // The qualifier picks only the Retrofit registered under that exact name; an unqualified
    // Retrofit definition would not satisfy this lookup.
    factory {
        ApiProvider.provideHomeApi(
            retrofit = get(named("authOptional")),
        )
    }
}
