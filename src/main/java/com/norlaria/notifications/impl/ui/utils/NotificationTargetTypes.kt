/*
 * Pairs each notification target kind with a one-letter string code.
 */
package com.norlaria.notifications.impl.ui.utils

enum class NotificationTargetTypes(val value: String) {
    TargetVideo("V"),
    TargetComment("C"),
    TargetUser("U")
}
