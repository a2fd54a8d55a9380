/*
 * Contract for reading and writing string, boolean and int settings by key.
 */
package com.norlaria.persistence.api

interface PreferencesManager {
    fun getString(key: String?): String?
    fun setString(key: String, value: String?)
    fun getBoolean(key: String): Boolean
    fun setBoolean(key: String, value: Boolean)
    fun getInt(key: String): Int
    fun setInt(key: String, value: Int)
}
