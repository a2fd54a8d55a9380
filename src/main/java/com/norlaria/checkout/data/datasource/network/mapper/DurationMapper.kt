/*
 * Converts "hours:minutes:seconds" strings into total seconds or into a short hours-and-minutes
 * label.
 */
package com.norlaria.checkout.data.datasource.network.mapper

import android.util.Log

object DurationMapper {
    // Expects durations as "hours:minutes:seconds"; anything else yields 0
    fun parseDurationToSeconds(duration: String): Int {
        val partes = duration.split(":")
        var totalSegundos = 0
        // Non-numeric parts throw inside the try and are logged, leaving the result at 0;
        // "2:00:10" gives 7210.
        try {
            if (partes.size == 3) {
                totalSegundos =
                    partes[0].toInt() * 3600 + partes[1].toInt() * 60 + partes[2].toInt()
            }
        } catch (e: Exception) {
            Log.d("XXX", "Error parsing duration")
            e.printStackTrace()
        }
        return totalSegundos
    }

    /**
     * Pads minutes to two digits and drops seconds, so "2:5:40" gives "2hrs 05 mins". Other shapes
     * are returned unchanged.
     */
    fun convertTimeDuration(inputTime: String): String {
        val parts = inputTime.split(":")
        if (parts.size == 3) {
            val hours = parts[0].toInt()
            val minutes = parts[1].toInt()
            val formattedMinutes = String.format("%02d", minutes)
            return "${hours}hrs $formattedMinutes mins"
        }
        return inputTime
    }
}
