/*
 * Pairs a video event with its lesson and module ids, and either id may be null.
 */
package com.norlaria.courses.impl.viewmodel.model

data class BunnyPlayerEventPayload(
    val event: BunnyVideoEvent,
    val idLesson: Long?,
    val idModule: Long?
)
