/*
 * Reads, adds and removes ExcludedVideo rows; each call blocks until Room finishes and returns a
 * plain value rather than an observable stream.
 */
package com.norlaria.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norlaria.persistence.models.ExcludedVideo

@Dao
interface ExcludedVideoDao {

    @Query("select * from ExcludedVideo")
    fun getExcludedVideo(): List<ExcludedVideo>

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(excludedVideo: ExcludedVideo)

    @Delete
    fun delete(excludedVideo: ExcludedVideo)

    @Query("delete from ExcludedVideo")
    fun deleteAll()

}
