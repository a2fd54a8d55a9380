/*
 * Koin definitions of the trivia module: the two Retrofit services (enrolling needs the user's
 * token, the list and detail take it when there is one), the cloud data source, the repository,
 * the game use case and the view models of the trivia screens.
 */
package com.norlaria.trivia.di

import com.norlaria.trivia.impl.data.network.api.ApiProvider
import com.norlaria.trivia.impl.data.network.api.TriviaApi
import com.norlaria.trivia.impl.data.network.api.TriviaOptionalAuthApi
import com.norlaria.trivia.impl.data.network.datasource.TriviaCloudDataSource
import com.norlaria.trivia.impl.data.network.datasource.impl.TriviaCloudDataSourceImpl
import com.norlaria.trivia.impl.data.repository.TriviaRepository
import com.norlaria.trivia.impl.data.repository.impl.TriviaRepositoryImpl
import com.norlaria.trivia.impl.viewmodel.TriviaDetailViewModel
import com.norlaria.trivia.impl.viewmodel.TriviaFirebaseViewModel
import com.norlaria.trivia.impl.viewmodel.TriviaGameViewModel
import com.norlaria.trivia.impl.viewmodel.TriviaListViewModel
import com.norlaria.trivia.impl.viewmodel.TriviaResultsViewModel
import com.norlaria.trivia.impl.viewmodel.usecase.TriviaGameUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val triviaModule = module {
    factory<TriviaApi> {
        ApiProvider.provideTriviaApi(get(named("auth")))
    }
    factory<TriviaOptionalAuthApi> {
        ApiProvider.providiaTriviaOptionalAuthApi(get(named("authOptional")))
    }
    factory<TriviaCloudDataSource> {
        TriviaCloudDataSourceImpl(get(), get(), get())
    }
    factory<TriviaRepository> {
        TriviaRepositoryImpl(triviaCloudDataSource = get())
    }
    // A factory, so each game reads the trivia current when it starts
    factory { TriviaGameUseCase(get()) }
    viewModel { TriviaListViewModel(get(), get()) }
    viewModel { TriviaDetailViewModel(get(), get()) }
    viewModel { TriviaFirebaseViewModel(get()) }
    viewModel { TriviaGameViewModel(get()) }
    viewModel { TriviaResultsViewModel(get(), get()) }
}
