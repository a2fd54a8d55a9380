/*
 * Wires the onboarding feature for Koin so that view models get use cases, use cases get
 * repositories, repositories get local and cloud data sources, and cloud sources get APIs from
 * ApiProvider. Each get() is matched by constructor parameter type, so every requested type needs
 * exactly one definition. Factories build a new instance on every lookup, so consumers share no
 * state.
 */
package com.norlaria.onboarding.di

import com.norlaria.onboarding.data.network.OnboardCloudDataStore
import com.norlaria.onboarding.data.network.SupportCloudDataSource
import com.norlaria.onboarding.data.network.api.ApiProvider
import com.norlaria.onboarding.data.network.impl.OnboardCloudDataSourceImpl
import com.norlaria.onboarding.data.network.impl.SupportCloudDataSourceImpl
import com.norlaria.onboarding.data.persistence.OnboardLocalDataStore
import com.norlaria.onboarding.data.persistence.impl.OnboardLocalDataSourceImpl
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.onboarding.data.repository.SupportRepository
import com.norlaria.onboarding.data.repository.impl.OnboardRepositoryImpl
import com.norlaria.onboarding.data.repository.impl.SupportRepositoryImpl
import com.norlaria.onboarding.viewmodel.InterestViewModel
import com.norlaria.onboarding.viewmodel.OnboardInterestsViewModel
import com.norlaria.onboarding.viewmodel.OnboardViewModel
import com.norlaria.onboarding.viewmodel.SplashViewModel
import com.norlaria.onboarding.viewmodel.usecase.GetUserUseCase
import com.norlaria.onboarding.viewmodel.usecase.InterestUseCase
import com.norlaria.onboarding.viewmodel.usecase.OnboardUseCase
import com.norlaria.onboarding.viewmodel.usecase.SplashUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val onboardModule = module {
    factory { SplashUseCase(get()) }
    factory { GetUserUseCase(get()) }
    // Four arguments are resolved by type, so adding a constructor parameter needs another get()
    // here.
    factory { InterestUseCase(get(),get(),get(),get()) }
    viewModel { SplashViewModel(get()) }
    viewModel { OnboardViewModel(get()) }
    viewModel { OnboardInterestsViewModel(get()) }
    viewModel { InterestViewModel(get(), get(),get()) }
    // The cast registers this definition under the interface type that constructors request;
    // without it, a lookup for OnboardRepository would fail.
    factory { OnboardRepositoryImpl(onboardLocalDataStore = get(), onboardCloudDataStore = get()) as OnboardRepository }
    factory { SupportRepositoryImpl(cloudDataSource = get()) as SupportRepository }
    factory { OnboardLocalDataSourceImpl(get(), get()) as OnboardLocalDataStore }
    factory { OnboardUseCase(get()) }
    factory { OnboardCloudDataSourceImpl(get(), get(), get()) as OnboardCloudDataStore }
    factory { SupportCloudDataSourceImpl(get(),get(),get()) as SupportCloudDataSource }
    // The named qualifier picks between the "noAuth" and "auth" definitions, which share a type.
    factory { ApiProvider.provideOnboardApi(get(named("noAuth"))) }
    factory { ApiProvider.provideOnboardAuthApi(get(named("auth"))) }

}
