/*
 * Registers the checkout feature's dependency graph with Koin, from the Retrofit-backed API up
 * through the data source, repository and use cases to the view model. Each get() is resolved by
 * type when the instance is first built, so the order of declarations does not matter.
 */
package com.norlaria.checkout.di

import com.norlaria.checkout.data.datasource.network.CheckoutNetworkDataSource
import com.norlaria.checkout.data.datasource.network.api.CheckoutApi
import com.norlaria.checkout.data.repository.CheckoutRepositoryImpl
import com.norlaria.checkout.domain.repository.CheckoutRepository
import com.norlaria.checkout.domain.usecase.GetPlansUseCase
import com.norlaria.checkout.domain.usecase.ValidatePurchaseUseCase
import com.norlaria.checkout.impl.ui.viewmodels.CheckoutViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val checkoutModule = module {
    // Data Source
    single { CheckoutNetworkDataSource(get(), get()) }

    // Repository
    single<CheckoutRepository> { CheckoutRepositoryImpl(get()) }

    // Use Cases
    single { GetPlansUseCase(get(), get(), get()) }
    // Each single is created once per Koin container and then shared by every consumer.
    single { ValidatePurchaseUseCase(get(), get()) }

    // ViewModel
    viewModel { CheckoutViewModel(androidContext(), get(), get()) }

    // Retrofit API
    single {
        // The named Retrofit instance must be registered elsewhere, or resolution fails when the
        // API is first requested.
        get<Retrofit>(named("authOptional")).create(CheckoutApi::class.java)
    }
}
