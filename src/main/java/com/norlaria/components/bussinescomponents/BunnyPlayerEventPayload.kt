/*
 * Pairs one player event with the lesson and module ids that were current when the event arrived.
 */
package com.norlaria.components.bussinescomponents

data class BunnyPlayerEventPayload(
    val event: BunnyVideoEvent,
    val idLesson: Long?,
    val idModule: Long?
)
