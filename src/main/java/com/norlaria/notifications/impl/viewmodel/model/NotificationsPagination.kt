/*
 * Bundles one page of old notifications and one page of MKT notifications into a single value, and
 * either side may be null.
 */
package com.norlaria.notifications.impl.viewmodel.model

data class NotificationsPagination(
    val oldNotificationsPagination: OldNotificationsPagination?,
    val mktNotificationsPagination: MKTNotificationsPagination?
) {
    companion object {
        fun mapper(
            oldNotificationsPagination: OldNotificationsPagination?,
            mktNotificationsPagination: MKTNotificationsPagination?
        ): NotificationsPagination {
            // Adds nothing beyond the constructor: both pages are stored as given, with no
            // merging.
            return NotificationsPagination(
                oldNotificationsPagination = oldNotificationsPagination,
                mktNotificationsPagination = mktNotificationsPagination
            )
        }
    }
}
