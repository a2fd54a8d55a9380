/*
 * Keeps the email in preferences under one fixed key, so each save overwrites the previous value
 * and getEmail returns whatever PreferencesManager holds for that key.
 */
package com.norlaria.auth.impl.data.persistence.impl

import com.norlaria.auth.impl.data.persistence.AuthLocalDataSource
import com.norlaria.persistence.api.PreferencesManager

internal class AuthLocalDataSourceImpl(
    private val preferencesManager: PreferencesManager
) : AuthLocalDataSource {

    override suspend fun saveEmail(email: String) {
        preferencesManager.setString(key = EMAIL_NO_AUTH_PREF_KEY, value = email)
    }

    override suspend fun getEmail(): String? =
        preferencesManager.getString(key = EMAIL_NO_AUTH_PREF_KEY)

    companion object {
        private const val EMAIL_NO_AUTH_PREF_KEY = "EMAIL_NO_AUTH_PREF_KEY"
    }

}
