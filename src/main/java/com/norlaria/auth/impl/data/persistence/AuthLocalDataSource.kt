/*
 * Contract for saving one email locally and reading it back.
 */
package com.norlaria.auth.impl.data.persistence

interface AuthLocalDataSource {

    suspend fun saveEmail(email: String)

    suspend fun getEmail(): String?

}
