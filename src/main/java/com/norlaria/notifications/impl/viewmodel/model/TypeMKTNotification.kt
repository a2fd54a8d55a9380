/*
 * Converts one marketing notification response into a UI notification model, marking it read when
 * its id appears in the supplied list of read ids; the nested object is mapped only when present
 * and otherwise stays null.
 */
package com.norlaria.notifications.impl.viewmodel.model

import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.notifications.impl.data.response.MKTNotificationsResponse

data class TypeMKTNotification(
    override val id: Long = 0L,
    override val created: String,
    val objectNotification: ObjectNotification? = null,
    val topic: String = String.EMPTY,
    override var read: Boolean,
): Notification() {
    companion object {
        fun mapper(response: MKTNotificationsResponse, readNotifications: List<Long>): TypeMKTNotification {
            return TypeMKTNotification(
                response.id,
                response.created,
                response.objectNotification?.let {
                    ObjectNotification.mapper(it)
                },
                response.topic,
                readNotifications.contains(response.id)
            )
        }
    }
}
