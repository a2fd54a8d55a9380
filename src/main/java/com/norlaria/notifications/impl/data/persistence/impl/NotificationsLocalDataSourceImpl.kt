/*
 * Keeps read notification ids in preferences as one comma-joined string, rewriting the whole
 * string on every add.
 */
package com.norlaria.notifications.impl.data.persistence.impl

import com.norlaria.notifications.impl.data.persistence.NotificationsLocalDataSource
import com.norlaria.persistence.api.PreferencesManager

class NotificationsLocalDataSourceImpl(
    private val preferencesManager: PreferencesManager
) : NotificationsLocalDataSource {

    companion object {
        private const val READ_NOTIFICATIONS_PREF_KEY = "READ_NOTIFICATIONS_PREF_KEY"
    }

    override suspend fun addNotifyRead(id: Long) {
        // Loads the stored ids first, so the new id is appended instead of replacing them.
        val list = getReadNotifications().toMutableList()
        list.add(id)

        // distinct drops repeats, so adding 5 to [3, 5] saves "3,5" rather than "3,5,5".
        preferencesManager.setString(READ_NOTIFICATIONS_PREF_KEY, list.distinct().joinToString(","))
    }


    /**
     * Esta versión solo guarda los id como lista en un String
     * comprobar las conversiones si sale algún error
     */
    override suspend fun getReadNotifications(): List<Long> {
        // A missing key gives an empty list, and a stored "3,5" gives [3, 5].
        return preferencesManager.getString(READ_NOTIFICATIONS_PREF_KEY)?.split(",")?.map { it.toLong() } ?: emptyList()
    }
}
