/*
 * Sealed set of player events, so a when over it can be exhaustive. Fixed states are singletons,
 * Progress carries seconds, and Unknown keeps raw text.
 */
package com.norlaria.courses.impl.viewmodel.model

sealed class BunnyVideoEvent {
    object Play      : BunnyVideoEvent()
    object Pause     : BunnyVideoEvent()
    object Ended     : BunnyVideoEvent()
    object Ready     : BunnyVideoEvent()
    data class Progress(val seconds: Double) : BunnyVideoEvent()
    data class Unknown(val raw: String)      : BunnyVideoEvent()
}
