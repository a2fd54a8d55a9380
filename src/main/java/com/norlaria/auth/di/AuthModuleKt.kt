/*
 * Registers the auth feature's dependencies with Koin, so screens get view models built from use
 * cases, a repository, cloud and local data sources, and Retrofit APIs. Each get() is filled by
 * type from this or another loaded module, and resolution runs from view models down to the APIs.
 */
package com.norlaria.auth.di

import com.norlaria.auth.impl.data.network.api.ApiProvider
import com.norlaria.auth.impl.data.network.api.AuthApi
import com.norlaria.auth.impl.data.network.api.NoAuthApi
import com.norlaria.auth.impl.data.network.datasource.AuthCloudDataSource
import com.norlaria.auth.impl.data.network.datasource.impl.AuthCloudDataSourceImpl
import com.norlaria.auth.impl.data.persistence.AuthLocalDataSource
import com.norlaria.auth.impl.data.persistence.impl.AuthLocalDataSourceImpl
import com.norlaria.auth.impl.data.repository.AuthRepository
import com.norlaria.auth.impl.data.repository.impl.AuthRepositoryImpl
import com.norlaria.auth.impl.viewmodel.AuthViewModel
import com.norlaria.auth.impl.viewmodel.LoginViewModel
import com.norlaria.auth.impl.viewmodel.PreRegisterViewModel
import com.norlaria.auth.impl.viewmodel.RecoveryPasswordViewModel
import com.norlaria.auth.impl.viewmodel.UpdatePasswordViewModel
import com.norlaria.auth.impl.viewmodel.usecase.LoginUseCase
import com.norlaria.auth.impl.viewmodel.usecase.LogoutUseCase
import com.norlaria.auth.impl.viewmodel.usecase.RecoveryPasswordUseCase
import com.norlaria.auth.impl.viewmodel.usecase.RegisterUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val authModule = module {
    // Koin's viewModel definitions tie each instance to the requesting screen's ViewModel
    // lifecycle.
    viewModel { LoginViewModel(get()) }
    viewModel { PreRegisterViewModel(get()) }
    viewModel { RecoveryPasswordViewModel(get()) }
    viewModel { UpdatePasswordViewModel(get()) }
    viewModel { AuthViewModel(get()) }

    // Factory definitions build a new instance on every resolution, so use cases, the repository
    // and data sources share no state between callers.
    factory { LoginUseCase(get(),get())}
    factory { RegisterUseCase(get(),get(),get())}
    factory { LogoutUseCase(get())}
    factory<AuthRepository> { AuthRepositoryImpl(
        authCloudDataSource = get(),
        authLocalDataSource = get()
    ) }
    factory<AuthCloudDataSource> { AuthCloudDataSourceImpl(
        get(),
        get(),
        get()
    ) }
    factory<AuthLocalDataSource> { AuthLocalDataSourceImpl(get()) }
    // The qualifier selects which Retrofit instance to use, and it must be registered under
    // exactly this name elsewhere, or resolution fails at runtime.
    factory<NoAuthApi> { ApiProvider.provideNoAuthApi(get<Retrofit>(named("noAuth"))) }
    factory<AuthApi> { ApiProvider.provideAuthApi(get<Retrofit>(named("auth"))) }
    factory { RecoveryPasswordUseCase(get())}
}
