/*
 * Implements the session repository by passing every call unchanged to one local data source, so
 * it adds no caching or conversion; saves are suspend functions, while reads and deletes are plain
 * calls.
 */
package com.norlaria.session.impl.repository.impl

import com.norlaria.session.impl.datasource.SessionLocalDataSource
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.CategoryEntity
import com.norlaria.session.impl.repository.entities.UserEntity

/**
 * Keeps no state of its own, so every read returns whatever the data source holds at that moment.
 */
class SessionRepositoryImpl(
    private val sessionLocalDataSource: SessionLocalDataSource
) : SessionRepository{

    override suspend fun saveTokenAuth(accessToken: String) {
        sessionLocalDataSource.saveTokenAuth(accessToken)
    }

    override fun getTokenAuth(): String? {
        return sessionLocalDataSource.getTokenAuth()
    }

    override fun hasFCMTokenSaved(): Boolean {
        return sessionLocalDataSource.hasFCMTokenSaved()
    }

    override suspend fun saveUser(user: UserEntity) {
        sessionLocalDataSource.saveUser(user)
    }

    override suspend fun saveRole(role: String) {
        sessionLocalDataSource.saveRole(role)
    }

    override suspend fun saveTier(tier: Int) {
        sessionLocalDataSource.saveTier(tier)
    }

    /**
     * Stores only the saved flag, not the token itself, and hasFCMTokenSaved reads that flag back.
     */
    override suspend fun FCMTokenSaved(saved: Boolean) {
        sessionLocalDataSource.FCMTokenSaved(saved)
    }

    /**
     * Unlike the saves, this is not suspend, so callers need no coroutine to clear the token.
     */
    override fun revokeTokenAuth(){
        sessionLocalDataSource.revokeTokenAuth()
    }

    override fun deleteUser() {
        sessionLocalDataSource.deleteUser()
    }

    override fun getUser(): UserEntity? {
        return sessionLocalDataSource.getUser()
    }

    override fun getRole(): String {
        return sessionLocalDataSource.getRole()
    }

    override fun getTier(): Int {
        return sessionLocalDataSource.getTier()
    }

    override fun deleteRole() {
        sessionLocalDataSource.deleteRole()
    }

    override fun deleteFCMToken() {
        sessionLocalDataSource.deleteFCMToken()
    }

    /**
     * Nothing stored comes back as an empty list.
     */
    override fun getPrefCategories(): List<CategoryEntity> =
        sessionLocalDataSource.getPrefCategories()
}
