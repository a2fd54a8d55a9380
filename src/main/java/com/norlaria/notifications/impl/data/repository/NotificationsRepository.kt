/*
 * Declares the notification data operations: fetching a first page and further pages of old and
 * MKT notifications, plus tracking read ids.
 */
package com.norlaria.notifications.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.notifications.impl.viewmodel.model.MKTNotificationsPagination
import com.norlaria.notifications.impl.viewmodel.model.OldNotificationsPagination

interface NotificationsRepository {

    suspend fun getNotifications(): ResultViewState<OldNotificationsPagination>

    suspend fun getNotificationsMKT(): ResultViewState<MKTNotificationsPagination>

    /**
     * nextOffSet is optional and defaults to null.
     */
    suspend fun getMoreNotifications(nextOffSet: Int? = null): ResultViewState<OldNotificationsPagination>

    suspend fun getMoreNotificationsMKT(nextOffSet: Int? = null): ResultViewState<MKTNotificationsPagination>

    /**
     * These read-tracking calls have the same signatures as the local data source's add and get
     * pair.
     */
    suspend fun addNotifyRead(id: Long)
    suspend fun getReadNotifications(): List<Long>
}
