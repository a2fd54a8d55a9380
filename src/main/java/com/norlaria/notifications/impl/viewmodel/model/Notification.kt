/*
 * Sealed base: each notification has an id, created text and a mutable read flag.
 */
package com.norlaria.notifications.impl.viewmodel.model

sealed class Notification {
    abstract val id: Long
    abstract val created: String
    abstract var read: Boolean
}
