/*
 * The app's own Koin definitions: where the backend and its search indexes are (read from res/values/app.xml), the main
 * screen's unsubscribe chain and view models, and the main activity for other features to open.
 */
package com.norlaria.app.di

import com.norlaria.app.NorlariaApplication
import com.norlaria.app.R
import com.norlaria.app.impl.data.network.api.MainApiProvider
import com.norlaria.app.impl.data.network.datasource.MainCloudDataSource
import com.norlaria.app.impl.data.network.datasource.impl.MainCloudDataSourceImpl
import com.norlaria.app.impl.data.repository.MainRepository
import com.norlaria.app.impl.data.repository.impl.MainRepositoryImpl
import com.norlaria.app.impl.ui.MainActivityLoader
import com.norlaria.app.impl.viewmodel.MainViewModel
import com.norlaria.app.impl.viewmodel.UpdateUserDataViewModel
import com.norlaria.app.impl.viewmodel.usecase.MainUseCase
import com.norlaria.base.ui.loader.FeatureActivityLoader
import com.norlaria.base.ui.loader.FeatureConstants
import com.norlaria.network.api.util.NetworkConstant
import com.norlaria.search.impl.data.network.api.SearchConstant
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin builds single entries once and shares them, builds factory entries anew on every get, and
 * ties viewModel entries to the requesting ViewModelStore.
 */
val appModule = module {
    // Each base URL and access token is its own String singleton read from string resources, so
    // consumers must ask for it with the same named qualifier; unqualified String definitions
    // would collide.
    single(named(NetworkConstant.API_BASE_URL_REST)) { androidContext().getString(R.string.api_base_url_rest) }
    single(named(NetworkConstant.API_BASE_URL_VIMEO_REST)) { androidContext().getString(R.string.api_base_url_vimeo) }
    single(named(NetworkConstant.API_SEARCH_URL)) { androidContext().getString(R.string.api_base_url_search) }
    single(named(NetworkConstant.API_ACCESS_TOKEN_VIMEO_REST)) { androidContext().getString(R.string.access_token_vimeo) }
    single(named(NetworkConstant.API_ACCESS_TOKEN_SEARCH_REST)) { androidContext().getString(R.string.access_token_search) }
    // The three search field names are keyed by SearchConstant qualifiers, separate from the
    // NetworkConstant keys above.
    single(named(SearchConstant.FIELD_SEARCH_USERS)) { androidContext().getString(R.string.search_field_users) }
    single(named(SearchConstant.FIELD_SEARCH_VIDEOS)) { androidContext().getString(R.string.search_field_videos) }
    single(named(SearchConstant.FIELD_SEARCH_COURSES)) { androidContext().getString(R.string.search_field_courses) }
    // The API is built from the definition registered under NetworkConstant.API_AUTH, so creation
    // fails at resolution time unless a loaded module provides that qualifier.
    factory { MainApiProvider.provideMainApi(get(named(NetworkConstant.API_AUTH))) }
    // The API, data source, repository and use case are all factories, so each request for the use
    // case builds a fresh chain, with the constructor arguments resolved by type.
    factory<MainCloudDataSource> { MainCloudDataSourceImpl(get(), get()) }
    factory<MainRepository> { MainRepositoryImpl(get()) }
    factory { MainUseCase(get(), get()) }
    // The application is cast to NorlariaApplication, so creating this view model throws
    // ClassCastException if the app runs under another Application class.
    viewModel { MainViewModel(androidContext(), androidApplication() as NorlariaApplication, get(), get(), get(), get()) }
    viewModel { UpdateUserDataViewModel(get(), get()) }
    // Registered under the FeatureActivityLoader interface with the MAIN_ACTIVITY qualifier, so
    // callers resolve it by that pair and never see the concrete loader.
    single<FeatureActivityLoader>(named(FeatureConstants.MAIN_ACTIVITY)) { MainActivityLoader() }
}
