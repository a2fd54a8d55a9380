/*
 * Koin definitions of the search module: the search service on the search base URL, the follow
 * call on the authenticated REST client, the search history kept in preferences, the use cases
 * and view models of the search screens, and the course search activity for other features.
 */
package com.norlaria.search.di

import com.norlaria.network.api.util.NetworkConstant
import com.norlaria.search.impl.data.network.api.SearchApiProvider
import com.norlaria.search.impl.data.network.api.SearchConstant
import com.norlaria.search.impl.data.network.datasource.HistorySearchLocalDataSource
import com.norlaria.search.impl.data.network.datasource.SearchCloudDataSource
import com.norlaria.search.impl.data.network.datasource.impl.HistorySearchLocalDataSourceImpl
import com.norlaria.search.impl.data.network.datasource.impl.SearchCloudDataSourceImpl
import com.norlaria.search.impl.data.repository.HistorySearchRepository
import com.norlaria.search.impl.data.repository.SearchRepository
import com.norlaria.search.impl.data.repository.impl.HistorySearchRepositoryImpl
import com.norlaria.search.impl.data.repository.impl.SearchRepositoryImpl
import com.norlaria.search.impl.ui.featureloader.SearchActivityLoader
import com.norlaria.search.impl.ui.usecase.SearchCoursesUseCase
import com.norlaria.search.impl.ui.usecase.SearchUseCase
import com.norlaria.search.impl.ui.viewmodels.SearchCoursesViewModel
import com.norlaria.search.impl.ui.viewmodels.SearchViewModel
import com.norlaria.base.ui.loader.FeatureActivityLoader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * factory definitions build a new instance on every get, so each data source, repository and use
 * case resolved here is a fresh object.
 */
val searchModule = module {
    // The search service is built from the dependency registered under NetworkConstant.API_SEARCH.
    // Its type is inferred from provideApi's return type, which is how searchApi = get() finds it.
    factory { SearchApiProvider.provideApi(get(named(NetworkConstant.API_SEARCH))) }
    // The profile service uses the API_AUTH_SEARCH client instead, and profileSearchApi = get()
    // resolves it by its own return type.
    factory { SearchApiProvider.provideProfileSearchApi(get(named(NetworkConstant.API_AUTH_SEARCH))) }
    // The three field values are looked up by their SearchConstant qualifiers, so resolving the
    // data source fails at get time if no definition carries one of those names.
    factory<SearchCloudDataSource> {
        SearchCloudDataSourceImpl(
            fieldUsers = get(named(SearchConstant.FIELD_SEARCH_USERS)),
            fieldVideos = get(named(SearchConstant.FIELD_SEARCH_VIDEOS)),
            fieldCourses = get(named(SearchConstant.FIELD_SEARCH_COURSES)),
            networkCommand = get(),
            searchApi = get(),
            profileSearchApi = get()
        )
    }
    factory<HistorySearchLocalDataSource> { HistorySearchLocalDataSourceImpl(get()) }
    factory<SearchRepository> { SearchRepositoryImpl(searchCloudDataSource = get()) }
    factory<HistorySearchRepository> { HistorySearchRepositoryImpl(historySearchLocalDataSource = get()) }
    // Three positional get() calls, each resolved by the type of its constructor parameter.
    factory { SearchUseCase(get(), get(), get()) }
    factory { SearchCoursesUseCase(get()) }
    // viewModel keeps one instance per ViewModelStoreOwner across configuration changes. Its use
    // case is a fresh factory instance, made when the view model is created.
    viewModel { SearchViewModel(get()) }
    viewModel { SearchCoursesViewModel(get()) }
    // A single, found only when FeatureActivityLoader is requested with the
    // SEARCH_COURSES_ACTIVITY qualifier. One loader instance serves every such request.
    single<FeatureActivityLoader>(named("SEARCH_COURSES_ACTIVITY")) { SearchActivityLoader() }
}
