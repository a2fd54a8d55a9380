/*
 * Declares storage for the logged-in session: the user, role, access token, tier, FCM token flag
 * and preference categories. The save methods suspend while the reads do not, so saving must run
 * in a coroutine.
 */
package com.norlaria.session.impl.repository

import com.norlaria.session.impl.repository.entities.CategoryEntity
import com.norlaria.session.impl.repository.entities.UserEntity

interface SessionRepository {
    /**
     * User logged info
     */
    suspend fun saveUser(user: UserEntity)
    fun getUser(): UserEntity?
    fun hasFCMTokenSaved(): Boolean
    /**
     * Records whether the FCM token was saved, which hasFCMTokenSaved reads back.
     */
    suspend fun FCMTokenSaved(saved: Boolean)

    fun deleteFCMToken()
    fun deleteUser()

    suspend fun saveRole(role:String)
    /**
     * The role is nullable, so callers must handle the case where no role is stored.
     */
    fun getRole(): String?
    fun deleteRole()
    /**
     * Quin és l'access token
     */
    suspend fun saveTokenAuth(accessToken: String)
    fun getTokenAuth(): String?
    /**
     * Logout
     */
    fun revokeTokenAuth()
    fun getTier(): Int
    suspend fun saveTier(tier: Int)

    /**
     * return the preference categories of the user
     */
    fun getPrefCategories(): List<CategoryEntity>

}
