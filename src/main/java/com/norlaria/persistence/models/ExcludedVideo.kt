/*
 * Room entity storing excluded video ids, each stamped with the time its object was built.
 */
package com.norlaria.persistence.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ExcludedVideo(@PrimaryKey val id: Int,
                         @ColumnInfo("timestamp") val timestamp: Long = System.currentTimeMillis())
