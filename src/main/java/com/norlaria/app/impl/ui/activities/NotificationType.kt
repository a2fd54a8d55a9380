/*
 * What a push notification's extras route to: notification_type "P" carries a path, which is a
 * course ("C-<slug>"), a specialization ("Z-<slug>"), the trivias ("PREMIUM") or the ranking.
 */
package com.norlaria.app.impl.ui.activities

enum class NotificationType(val type: String) {
    PREMIUM("P"),
}

enum class NotificationPath(val path: String) {
    COURSE("C-"),
    SPECIALIZATION("Z-"),
    TRIVIA("PREMIUM"),
    RANKING("ranking"),
}
