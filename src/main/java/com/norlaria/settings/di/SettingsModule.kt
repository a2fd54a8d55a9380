/*
 * Registers the settings feature's dependencies in a Koin module, with view models created per
 * owner through viewModel and everything else held as singletons. SupportRepository wraps
 * SupportCloudDataSource, and InterestUseCase builds on that repository. Any type resolved with
 * get() but not declared here must be registered in another loaded module, or resolution fails at
 * runtime.
 */
package com.norlaria.settings.di

import com.norlaria.settings.impl.data.network.api.ApiProvider
import com.norlaria.settings.impl.data.network.api.SupportApi
import com.norlaria.settings.impl.data.network.datasource.SupportCloudDataSource
import com.norlaria.settings.impl.data.network.datasource.impl.SupportCloudDataSourceImpl
import com.norlaria.settings.impl.data.repository.SupportRepository
import com.norlaria.settings.impl.data.repository.impl.SupportRepositoryImpl
import com.norlaria.settings.impl.viewmodel.AdminAccountViewModel
import com.norlaria.settings.impl.viewmodel.FeedbackViewModel
import com.norlaria.settings.impl.viewmodel.InterestViewModel
import com.norlaria.settings.impl.viewmodel.usecase.ChangePasswordUseCase
import com.norlaria.settings.impl.viewmodel.usecase.InterestUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val settingsModule = module {
    viewModel {
        AdminAccountViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }

    single { ChangePasswordUseCase(get()) }

    // A Retrofit instance registered under the "auth" qualifier is required here; an unqualified
    // one will not match.
    single<SupportApi> { ApiProvider.provideApi(retrofit = get(named("auth"))) }

    // Both constructor arguments are resolved by type.
    single<SupportCloudDataSource> { SupportCloudDataSourceImpl(get(), get()) }

    single<SupportRepository> { SupportRepositoryImpl(cloudDataSource = get()) }
    viewModel { FeedbackViewModel(get()) }
    viewModel {
        InterestViewModel(get())
    }
    // As a single, one InterestUseCase is shared by every InterestViewModel, along with any state
    // it holds.
    single {
        InterestUseCase(
            repository = get(),
            getUserUseCase = get(),
            sessionRepository = get(),
            onboardinRepository = get()
        )
    }
}
