/*
 * Room database at schema version 1 with one ExcludedVideo table, reached through its DAO.
 */
package com.norlaria.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import com.norlaria.persistence.models.ExcludedVideo

@Database(entities = [ExcludedVideo::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun idsDao(): ExcludedVideoDao
}
