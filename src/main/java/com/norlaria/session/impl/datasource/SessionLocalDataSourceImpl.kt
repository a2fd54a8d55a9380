/*
 * Stores the session in PreferencesManager with one key per value: plain strings for the token and
 * role, Gson JSON for the user and onboarding categories, an int for the tier and a boolean for
 * the push-token flag. Deletes write null or false.
 */
package com.norlaria.session.impl.datasource

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlaria.persistence.api.PreferencesManager
import com.norlaria.session.impl.repository.entities.CategoryEntity
import com.norlaria.session.impl.repository.entities.UserEntity

class SessionLocalDataSourceImpl(
    private val preferencesManager: PreferencesManager,
    private val gson: Gson,
) : SessionLocalDataSource {

    override fun saveTokenAuth(accessToken: String?) {
        // A null token is ignored, so this never clears a stored token; revokeTokenAuth does that.
        // Surrounding whitespace is trimmed before saving.
        if (accessToken != null) {
            preferencesManager.setString(
                ACCESS_TOKEN_KEY,
                accessToken.trim()
            )
        }
    }

    override fun getTokenAuth(): String? =
        preferencesManager.getString(ACCESS_TOKEN_KEY)

    override fun revokeTokenAuth() = preferencesManager.setString(ACCESS_TOKEN_KEY, null)

    override fun saveUser(userEntity: UserEntity) {
        preferencesManager.setString(USER_ENTITY_KEY, gson.toJson(userEntity))
    }

    override fun saveRole(role: String) {
        preferencesManager.setString(USER_ROLE_KEY, role)
    }

    /**
     * Returns null when nothing is stored; otherwise Gson rebuilds the entity from the JSON that
     * saveUser wrote.
     */
    override fun getUser(): UserEntity? {
        return preferencesManager.getString(USER_ENTITY_KEY)
            ?.let { gson.fromJson(it, UserEntity::class.java) }
    }


    /**
     * An empty string stands for no role, so callers cannot tell a missing role from a blank one.
     */
    override fun getRole(): String {
        return preferencesManager.getString(USER_ROLE_KEY) ?: ""
    }

    override fun getPrefCategories(): List<CategoryEntity> {
        return preferencesManager.getString(ONBOARD_CATEGORIES_KEY)?.let {
            // TypeToken keeps the generic element type, so Gson builds CategoryEntity items rather
            // than untyped maps.
            val listType = object : TypeToken<List<CategoryEntity>>() {}.type
            gson.fromJson<List<CategoryEntity>>(it, listType)!!
        } ?: emptyList()
    }


    override fun deleteUser() {
        preferencesManager.setString(USER_ENTITY_KEY, null)
    }

    override fun deleteRole() {
        preferencesManager.setString(USER_ROLE_KEY, null)
    }

    override fun saveTier(tier: Int) {
        preferencesManager.setInt(USER_TIER_KEY, tier)
    }

    override fun getTier(): Int {
        return preferencesManager.getInt(USER_TIER_KEY)
    }

    override suspend fun FCMTokenSaved(saved: Boolean) = preferencesManager.setBoolean(
        FCM_TOKEN_SAVED_KEY, saved
    )

    override fun hasFCMTokenSaved(): Boolean = preferencesManager.getBoolean(FCM_TOKEN_SAVED_KEY)
    /**
     * Only the saved flag is reset; no token value is kept under this key.
     */
    override fun deleteFCMToken() = preferencesManager.setBoolean(FCM_TOKEN_SAVED_KEY, false)


    companion object {
        // Unlike the other keys, this one is public, so code outside this class can use the same
        // name.
        const val ONBOARD_CATEGORIES_KEY = "ONBOARD_CATEGORIES_KEY"
        private const val USER_ROLE_KEY = "USER_ROLE_KEY"
        private const val USER_ENTITY_KEY = "USER_ENTITY_KEY"
        private const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN_PREF_KEY"
        private const val USER_TIER_KEY = "USER_TIER_KEY"
        private const val FCM_TOKEN_SAVED_KEY = "FCM_TOKEN_SAVED_KEY"
    }
}
