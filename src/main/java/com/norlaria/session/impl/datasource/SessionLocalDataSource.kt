/*
 * Declares the local store that the session repository relies on for the signed-in user's token,
 * profile data and push-token flag. Callers clear each piece on its own, because there is no
 * single clear-all call.
 */
package com.norlaria.session.impl.datasource

import com.norlaria.session.impl.repository.entities.CategoryEntity
import com.norlaria.session.impl.repository.entities.UserEntity

interface SessionLocalDataSource {

    fun saveTokenAuth(accessToken: String?)
    fun getTokenAuth(): String?

    fun saveRole(role: String)
    fun getRole(): String

    fun saveUser(userEntity: UserEntity)
    fun getUser(): UserEntity?

    fun getPrefCategories(): List<CategoryEntity>

    fun deleteUser()

    fun deleteRole()

    fun saveTier(tier: Int)

    fun getTier(): Int

    /**
     * This is the only suspending member, so it must be called from a coroutine.
     */
    suspend fun FCMTokenSaved(saved: Boolean)

    fun hasFCMTokenSaved(): Boolean

    fun revokeTokenAuth()

    fun deleteFCMToken()
}
