/*
 * Wires the awards feature into Koin. API clients built by ApiProvider feed cloud data sources,
 * which feed repositories, which feed use cases and view models. Each get() is resolved by the
 * requested type at injection time. Every non-view-model entry is a factory, so each injection
 * creates a fresh instance and no state is shared between consumers. Dependencies not declared
 * here must come from modules loaded alongside this one.
 */
package com.norlaria.awards.di

import com.norlaria.awards.impl.data.networking.api.ApiProvider
import com.norlaria.awards.impl.data.networking.api.LotteryApi
import com.norlaria.awards.impl.data.networking.api.LotteryApiNoAuth
import com.norlaria.awards.impl.data.networking.api.WinnersApi
import com.norlaria.awards.impl.data.networking.datasource.LotteryCloudDataSource
import com.norlaria.awards.impl.data.networking.datasource.WinnersCloudDataSource
import com.norlaria.awards.impl.data.networking.datasource.impl.LotteryCloudDataSourceImpl
import com.norlaria.awards.impl.data.networking.datasource.impl.WinnersCloudDataSourceImpl
import com.norlaria.awards.impl.data.repository.LotteryRepository
import com.norlaria.awards.impl.data.repository.WinnersRepository
import com.norlaria.awards.impl.data.repository.impl.LotteryRepositoryImpl
import com.norlaria.awards.impl.data.repository.impl.WinnersRepositoryImpl
import com.norlaria.awards.impl.viewmodel.PointsAndAwardsViewModel
import com.norlaria.awards.impl.viewmodel.PointsAndAwardsViewModel2
import com.norlaria.awards.impl.viewmodel.RulesViewModel
import com.norlaria.awards.impl.viewmodel.RulesViewModel2
import com.norlaria.awards.impl.viewmodel.WinnersViewModel
import com.norlaria.awards.impl.viewmodel.usecase.AwardsUseCase
import com.norlaria.awards.impl.viewmodel.usecase.PointsAndAwardsUseCase
import com.norlaria.awards.impl.viewmodel.usecase.RulesUseCase
import com.norlaria.awards.impl.viewmodel.usecase.WinnersUseCase
import org.koin.core.qualifier.named
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val awardsModule = module {
    factory<LotteryApi> {
        // Only LotteryApi is built from the "auth"-qualified dependency. The other two APIs use
        // "noAuth". Resolution throws if that qualifier is not registered.
        ApiProvider.provideLotteryApi(get(named("auth")))
    }
    factory<LotteryApiNoAuth> {
        ApiProvider.provideLotteryNoAuthApi(get(named("noAuth")))
    }
    factory<WinnersApi> {
        ApiProvider.provideWinnersApi(get(named("noAuth")))
    }
    factory<LotteryCloudDataSource> {
        // Koin fills each get() from its constructor parameter's type. Two parameters of the same
        // type would both receive that one definition.
        LotteryCloudDataSourceImpl(get(), get(), get())
    }
    factory<WinnersCloudDataSource> {
        WinnersCloudDataSourceImpl(get(), get())
    }
    factory<LotteryRepository> {
        // The cache data source keeps its default value
        LotteryRepositoryImpl(datasource = get())
    }
    factory<WinnersRepository> {
        WinnersRepositoryImpl(get())
    }
    // Unlike the factories, viewModel instances are kept by their ViewModelStoreOwner and survive
    // configuration changes.
    viewModel { PointsAndAwardsViewModel2(get(), get()) }
    viewModel { PointsAndAwardsViewModel(get()) }
    factory {
        PointsAndAwardsUseCase(
            sessionRepository = get(),
            onboardRepository = get(),
            checkoutRepository = get(),
            searchCourseRepository = get(),
            lotteryRepository = get()
        )
    }
    factory {
        AwardsUseCase(
            lotteryRepository = get(),
            sessionRepository = get()
        )
    }
    factory {
        WinnersUseCase(winnersRepository = get())
    }
    viewModel { RulesViewModel2(get()) }
    viewModel { RulesViewModel(lotteryRepository = get(), session = get()) }
    factory {
        RulesUseCase(
            lotteryRepository = get(),
            sessionRepository = get(),
            getHasSubscription = get()
        )
    }
    viewModel { WinnersViewModel(get()) }
}
