/*
 * Models the messages the web player sends: fixed playback states, a playback position in seconds,
 * and any other text kept raw.
 */
package com.norlaria.components.bussinescomponents

sealed class BunnyVideoEvent {
    object Ready : BunnyVideoEvent()
    object Play : BunnyVideoEvent()
    object Pause : BunnyVideoEvent()
    object Ended : BunnyVideoEvent()
    data class Progress(val seconds: Double) : BunnyVideoEvent() // timeupdate
    data class Unknown(val raw: String) : BunnyVideoEvent()
}
