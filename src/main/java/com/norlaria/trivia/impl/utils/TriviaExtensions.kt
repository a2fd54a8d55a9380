/*
 * Treats a Long as milliseconds left before a trivia starts and splits it into days, hours,
 * minutes and seconds by integer division. formatTime turns that split into a countdown label and
 * uses isLive to pick its leading emoji, while the other checks flag the last ten minutes and the
 * last ten seconds.
 */
package com.norlaria.trivia.impl.utils

fun Long.formatTime(): String {
    val totalSeconds = this / 1000
    val seconds = totalSeconds % 60
    val minutes = (totalSeconds / 60) % 60
    val hours = (totalSeconds / 3600) % 24
    val days = totalSeconds / 86400

    // Example: 125000 ms gives 125 s, which is 2 minutes and 5 seconds with no hours or days, so
    // the 1..10 branch applies; isLive is true, so the label starts with the fire emoji. Zero or
    // negative input reaches the else text.
    return when {
        days > 0 -> String.format(
            (if (this.isLive()) "🔥" else "🚨") + " COMIENZA EN \n %02d DÍAS %02d HORAS %02d MINS %02d SEG",
            days,
            hours,
            minutes,
            seconds
        )

        hours > 0 -> String.format(
            (if (this.isLive()) "🔥" else "🚨") + " COMIENZA EN \n %02d HORAS %02d MINS %02d SEG",
            hours,
            minutes,
            seconds
        )

        minutes in 11..59 -> String.format(
            (if (this.isLive()) "🔥" else "🚨") + " COMIENZA EN \n %02d MINS %02d SEG",
            minutes,
            seconds
        )

        minutes in 1..10 -> String.format(
            (if (this.isLive()) "🔥" else "🚨") + " COMIENZA EN \n %02d MINS %02d SEG",
            minutes,
            seconds
        )
        minutes == 0L && seconds > 0 -> String.format(
            (if (this.isLive()) "🔥" else "🚨") + " COMIENZA EN \n %02d SEG",
            seconds
        )
        else -> "ESTAMOS EN VIVO"
    }
}

fun Long.isLive(): Boolean {
    val totalSeconds = this / 1000
    val minutes = (totalSeconds / 60) % 60
    val hours = (totalSeconds / 3600) % 24
    val days = totalSeconds / 86400

    // For positive input, this holds only when fewer than eleven minutes remain.
    return days <= 0 && hours <= 0 && minutes !in 11..59
}

// Extension function to check if the trivia has 10 minutes remaining
fun Long.isTenMinutesRemaining(): Boolean {
    val totalSeconds = this / 1000
    val minutes = (totalSeconds / 60) % 60
    val hours = (totalSeconds / 3600) % 24
    val days = totalSeconds / 86400

    // Also true at zero, since any minute count up to 10 passes.
    return days == 0L && hours == 0L && minutes <= 10L
}

// Extension function to check if the trivia has 10 seconds remaining
fun Long.isTenSecondsRemaining(): Boolean {
    val totalSeconds = this / 1000
    val seconds = totalSeconds % 60
    val minutes = (totalSeconds / 60) % 60
    val hours = (totalSeconds / 3600) % 24
    val days = totalSeconds / 86400

    // True for anything under 11 whole seconds, including zero.
    return days == 0L && hours == 0L && minutes == 0L && seconds <= 10L
}
