/*
 * Turns one page of the MKT notifications response into a view-model page, copying count and the
 * next and previous page links unchanged.
 */
package com.norlaria.notifications.impl.viewmodel.model

import com.norlaria.notifications.impl.data.response.MKTNotificationsPaginationResponse

data class MKTNotificationsPagination(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<TypeMKTNotification>? = listOf(),
) {
    companion object {
        fun mapper(
            response: MKTNotificationsPaginationResponse,
            readNotifications: List<Long> = listOf()
        ): MKTNotificationsPagination {
            return MKTNotificationsPagination(
                count = response.count,
                next = response.next,
                previous = response.previous,
                results = response.results?.map {
                    TypeMKTNotification.mapper(it, readNotifications)
                }
            )
        }
    }
}
