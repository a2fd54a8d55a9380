/*
 * Registers two view models with Koin, kept per ViewModel owner, and a use case that is built anew
 * on each request; every get() resolves one constructor argument by type.
 */
package com.norlaria.fullpass.di

import com.norlaria.fullpass.impl.viewmodel.FullPassComposeViewModel
import com.norlaria.fullpass.impl.viewmodel.FullPassViewModel
import com.norlaria.fullpass.impl.viewmodel.usecase.FullPassUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val fullPassModule = module {
    viewModel {
        // androidContext() only works if a context was supplied when Koin started.
        FullPassViewModel(
            androidContext(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        FullPassComposeViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        FullPassUseCase(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
