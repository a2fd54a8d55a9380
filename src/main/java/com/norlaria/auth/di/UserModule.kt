/*
 * Registers a Koin module for the registration flow. View models are built fresh on every request,
 * while the user repository, its cloud data source and two use cases are singletons shared by all
 * consumers. Other types it asks for, such as Context, AuthApi and SessionRepository, must be
 * defined elsewhere in the Koin graph. Lookups run lazily when an instance is first requested, so
 * the order of definitions here does not matter.
 */
package com.norlaria.auth.di

import android.content.Context
import com.norlaria.auth.impl.data.network.api.AuthApi
import com.norlaria.auth.impl.data.network.datasource.UserCloudDataSource
import com.norlaria.auth.impl.data.network.datasource.impl.UserCloudDataSourceImpl
import com.norlaria.auth.impl.data.repository.UserRepository
import com.norlaria.auth.impl.data.repository.impl.UserRepositoryImpl
import com.norlaria.auth.impl.viewmodel.CategoriesViewModel
import com.norlaria.auth.impl.viewmodel.RegisterFormViewModel
import com.norlaria.auth.impl.viewmodel.usecase.GetCountriesUseCase
import com.norlaria.auth.impl.viewmodel.usecase.RegisterUseCase
import com.norlaria.auth.impl.viewmodel.usecase.UpdateUserInfoUseCase
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.session.impl.repository.SessionRepository
import org.koin.dsl.module

val userModule = module {
    // A factory gives each request its own view model, so no state is shared between screens.
    factory {
        RegisterFormViewModel(
            get<RegisterUseCase>(),
            get<GetCountriesUseCase>()
        )
    }

    factory {
        CategoriesViewModel(get<OnboardRepository>(), get<RegisterUseCase>())
    }

    // The data source is looked up only when this is first built, so declaring it below is fine.
    single<UserRepository> {
        // The first constructor parameter keeps its default value
        UserRepositoryImpl(userCloudDataSource = get<UserCloudDataSource>())
    }
    single<UserCloudDataSource> {
        UserCloudDataSourceImpl(
            get<Context>(),
            get<NetworkCommand>(),
            get<AuthApi>()
        )
    }
    // Both use cases receive the same singleton UserRepository instance.
    single {
        GetCountriesUseCase(get<UserRepository>())
    }
    single {
        UpdateUserInfoUseCase(
            get<UserRepository>(),
            get<SessionRepository>()
        )
    }
}
