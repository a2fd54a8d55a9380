/*
 * Pairs each notification action kind with a one-letter string code.
 */
package com.norlaria.notifications.impl.ui.utils

enum class NotificationActionTypes(val value: String) {
    ActionLike("L"),
    ActionComment("C"),
    ActionReply("R"),
    ActionFollow("F"),
    ActionShare("S"),
    ActionTag("T"),
}
