/*
 * Registers the session layer with Koin as two singletons, where the repository is built on the
 * local data source and the data source takes the preferences manager and Gson from elsewhere in
 * the graph.
 */
package com.norlaria.session.di

import com.google.gson.Gson
import com.norlaria.persistence.api.PreferencesManager
import com.norlaria.session.impl.datasource.SessionLocalDataSource
import com.norlaria.session.impl.datasource.SessionLocalDataSourceImpl
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.impl.SessionRepositoryImpl
import org.koin.dsl.module

val sessionModule = module {
    // Koin builds singles lazily, so the data source can be declared after the repository.
    single<SessionRepository> {
        SessionRepositoryImpl(
            sessionLocalDataSource = get<SessionLocalDataSource>()
        )
    }
    single<SessionLocalDataSource> {
        SessionLocalDataSourceImpl(
            preferencesManager = get<PreferencesManager>(),
            gson = get<Gson>(),
        )
    }
}
