/*
 * Pairs each notification kind with a one-letter string code in value.
 */
package com.norlaria.notifications.impl.viewmodel.model

enum class NotificationType(val value: String) {
    Path("P"),
    Url("U"),
    Video("V"),
    Simple("S")
}
