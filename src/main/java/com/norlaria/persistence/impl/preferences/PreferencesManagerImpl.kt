/*
 * Keeps settings in an encrypted SharedPreferences file, with keys encrypted by AES256-SIV and
 * values by AES256-GCM under a master key in the Android Keystore. The file is opened once at
 * construction, and every getter and setter works on that one instance.
 */
package com.norlaria.persistence.impl.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.norlaria.persistence.api.PreferencesManager

class PreferencesManagerImpl(val context: Context) : PreferencesManager {
    companion object {
        private const val FILE_NAME = "norlaria_preferences"
    }

    /**
     * Creates the keystore key on the first call and returns the existing alias afterwards.
     */
    private fun getMasterKeyAlias(): String =
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    private var encryptedSharedPreferences: SharedPreferences =
        EncryptedSharedPreferences.create(
            FILE_NAME,
            getMasterKeyAlias(),
            context.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

    override fun getString(key: String?): String? {
        return encryptedSharedPreferences.getString(key, null)
    }

    override fun setString(key: String, value: String?) {
        // apply() updates memory at once and writes to disk in the background; a null value
        // removes the key.
        encryptedSharedPreferences.edit().putString(key, value).apply()
    }

    override fun getBoolean(key: String): Boolean {
        return encryptedSharedPreferences.getBoolean(key, false)
    }

    override fun setBoolean(key: String, value: Boolean) {
        encryptedSharedPreferences.edit().putBoolean(key, value).apply()
    }

    override fun getInt(key: String): Int {
        return encryptedSharedPreferences.getInt(key, -1)
    }

    override fun setInt(key: String, value: Int) {
        encryptedSharedPreferences.edit().putInt(key, value).apply()
    }
}
