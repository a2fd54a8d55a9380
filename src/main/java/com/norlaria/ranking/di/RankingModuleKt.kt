/*
 * Koin module for the ranking feature: it builds two API interfaces from dependencies registered
 * under different qualifiers, passes resolved bindings into the cloud data source, and wraps that
 * in the repository.
 */
package com.norlaria.ranking.di

import com.norlaria.ranking.impl.data.network.api.ApiProvider
import com.norlaria.ranking.impl.data.network.api.RankingApi
import com.norlaria.ranking.impl.data.network.api.RankingUnauthorizedApi
import com.norlaria.ranking.impl.data.network.datasource.RankingCloudDataSource
import com.norlaria.ranking.impl.data.network.datasource.impl.RankingCloudDataSourceImpl
import com.norlaria.ranking.impl.data.repository.RankingRepository
import com.norlaria.ranking.impl.data.repository.impl.RankingRepositoryImpl
import com.norlaria.ranking.impl.viewmodel.RankingViewModel
import com.norlaria.ranking.impl.viewmodel.RulesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val rankingModule = module {
    // Resolves the dependency registered under the "auth" qualifier; as a factory, every injection
    // gets a new API instance.
    factory<RankingApi> { ApiProvider.provideRankingApi(get(named("auth"))) }
    factory<RankingUnauthorizedApi> {
        // Uses the "noAuth" qualified dependency instead, so the two APIs come from separately
        // registered instances.
        ApiProvider.provideRankingUnauthorizedApi(get(named("noAuth")))
    }
    // All three constructor arguments are resolved by type, and a missing binding fails only when
    // this is first requested.
    factory<RankingCloudDataSource> { RankingCloudDataSourceImpl(get(), get(), get()) }
    factory<RankingRepository> { RankingRepositoryImpl(rankingCloudDataSource = get()) }

    // View models
    viewModel { RankingViewModel(get(), get(), get(), get()) }
    // Unlike the factories, view models are kept per ViewModelStore owner and survive
    // configuration changes.
    viewModel { RulesViewModel(get(), get()) }
}
