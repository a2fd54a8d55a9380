/*
 * Declares storage for the ids of notifications the user has already read.
 */
package com.norlaria.notifications.impl.data.persistence

interface NotificationsLocalDataSource {

    suspend fun addNotifyRead(id: Long)

    /**
     * Devuelve un lista de los ids leidos de las notificaciones
     * */
    suspend fun getReadNotifications(): List<Long>
}
