/*
 * Converts one legacy notification response into a UI model by copying each field in order and
 * setting read when its id is in the given read-id list.
 */
package com.norlaria.notifications.impl.viewmodel.model

import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.ZERO
import com.norlaria.notifications.impl.data.response.OldNotificationsResponse

data class TypeOldNotification(
    override val id: Long,
    val message: String = String.EMPTY,
    val actionUserId: Long = 0L,
    val actionUserName: String? = String.EMPTY,
    val actionUserPhoto: String? = String.EMPTY,
    val actionType: String = String.EMPTY,
    val targetType: String = String.EMPTY,
    val targetId: Int = Int.ZERO,
    val redirectType: String = String.EMPTY,
    val redirectId: Int = Int.ZERO,
    override var read: Boolean,
    override val created: String = String.EMPTY
): Notification(){
    companion object{
        fun mapper(response: OldNotificationsResponse, readNotifications: List<Long>): TypeOldNotification{
            // Arguments are positional, so reordering constructor parameters of the same type,
            // such as targetId and redirectId, would silently swap their values.
            return TypeOldNotification(
                response.id,
                response.message,
                response.actionUserId,
                response.actionUserName,
                response.actionUserPhoto,
                response.actionType,
                response.targetType,
                response.targetId,
                response.redirectType,
                response.redirectId,
                readNotifications.contains(response.id),
                response.created
            )
        }
    }
}
