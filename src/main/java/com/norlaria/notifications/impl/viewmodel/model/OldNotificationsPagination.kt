/*
 * Turns one page of the old notifications response into a view-model page, copying count and the
 * next and previous page links unchanged.
 */
package com.norlaria.notifications.impl.viewmodel.model

import com.norlaria.notifications.impl.data.response.OldNotificationsPaginationResponse

data class OldNotificationsPagination(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<TypeOldNotification>? = listOf(),
) {
    companion object {
        fun mapper(
            response: OldNotificationsPaginationResponse,
            readNotifications: List<Long> = listOf()
        ): OldNotificationsPagination {
            return OldNotificationsPagination(
                count = response.count,
                next = response.next,
                previous = response.previous,
                results = response.results?.map {
                    TypeOldNotification.mapper(response = it, readNotifications = readNotifications)
                }
            )
        }
    }
}
