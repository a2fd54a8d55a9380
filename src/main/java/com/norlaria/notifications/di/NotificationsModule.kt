/*
 * Registers the notifications feature in Koin as a dependency chain: API, cloud and local data
 * sources, repository, use case and view model. Koin resolves each get() lazily when an instance
 * is requested, so the order of declarations doesn't matter, as with the local data source
 * declared after the repository that uses it.
 */
package com.norlaria.notifications.di

import com.norlaria.notifications.impl.data.network.api.NotificationsApi
import com.norlaria.notifications.impl.data.network.api.ApiProvider
import com.norlaria.notifications.impl.data.network.datasource.NotificationsCloudDataSource
import com.norlaria.notifications.impl.data.network.datasource.impl.NotificationsCloudDataSourceImpl
import com.norlaria.notifications.impl.data.persistence.NotificationsLocalDataSource
import com.norlaria.notifications.impl.data.persistence.impl.NotificationsLocalDataSourceImpl
import com.norlaria.notifications.impl.data.repository.NotificationsRepository
import com.norlaria.notifications.impl.data.repository.impl.NotificationsRepositoryImpl
import com.norlaria.notifications.impl.ui.usecase.NotificationsUseCase
import com.norlaria.notifications.impl.viewmodel.NotificationsViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val notificationsModule = module {
    factory<NotificationsApi> {
        // Looks up the dependency registered under the qualifier auth, and the lookup fails if no
        // loaded module provides one.
        ApiProvider.provideNotificationsApi(get(named("auth")))
    }

    factory<NotificationsCloudDataSource> {
        NotificationsCloudDataSourceImpl(
            networkCommand = get(),
            notificationsApi = get(),
        )
    }

    factory<NotificationsRepository> {
        NotificationsRepositoryImpl(
            notificationsCloudDataSource = get(),
            notificationsLocalDataSource = get(),
        )
    }

    factory<NotificationsLocalDataSource> {
        NotificationsLocalDataSourceImpl(
            preferencesManager = get(),
        )
    }

    // Declared as single, so the repository it captures is created once and reused, while each new
    // view model gets a fresh repository of its own.
    single<NotificationsUseCase> {
        NotificationsUseCase(
            notificationsRepository = get(),
        )
    }

    factory<NotificationsViewModel> {
        NotificationsViewModel(
            notificationsUseCase = get(),
            notificationsRepository = get(),
            sessionRepository = get(),
        )
    }
}
