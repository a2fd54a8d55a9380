/*
 * Singleton event handler that accepts any player event payload and discards it.
 */
package com.norlaria.landing.ui.screens

import com.norlaria.components.bussinescomponents.BunnyPlayerEventPayload

internal object IgnoreBunnyPlayerEvent : (BunnyPlayerEventPayload) -> Unit {
    override fun invoke(payload: BunnyPlayerEventPayload) = Unit
}
