/*
 * Koin module registering one shared preferences manager, one Room database and its DAO; the DAO
 * comes from the database singleton, so both share one instance.
 */
package com.norlaria.persistence.di

import androidx.room.Room
import com.norlaria.persistence.AppDatabase
import com.norlaria.persistence.ExcludedVideoDao
import com.norlaria.persistence.api.PreferencesManager
import com.norlaria.persistence.impl.preferences.PreferencesManagerImpl
import com.norlaria.persistence.utils.DATABASE_NAME
import org.koin.dsl.module

val persistenceModule = module {
    single<PreferencesManager> { PreferencesManagerImpl(get()) }

    single<AppDatabase> {
        // Main-thread queries are allowed, so the blocking DAO calls can run on the UI thread.
        Room.databaseBuilder(
            get(),
            AppDatabase::class.java, DATABASE_NAME).allowMainThreadQueries().build()
    }

    single<ExcludedVideoDao> {
        get<AppDatabase>().idsDao()
    }
}
