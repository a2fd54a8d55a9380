/*
 * Turns integer durations into display text by splitting them into units with integer division and
 * remainder, then padding each unit through addLeftZeroIfNeeded. The first function takes a count
 * of minutes, and the rest take a count of seconds.
 */
package com.norlaria.base.ui.utils

import android.content.Context
import com.norlaria.base.R

object FormatUtils {
    fun formatHoursMinutesText(minutes: Int, context: Context): String {
        val hours=minutes/60
        // The right side still reads the parameter, so 135 gives hours 2 and minutes 15.
        val minutes= minutes%60
        val timeFormat = context.getString(R.string.hours_minutes, hours, minutes)
        return timeFormat
    }

    fun formatHoursMinutesSeconds(time: Int): String {
        var seconds: Int = time
        val minutes = seconds / 60 % 60
        // Hours are not wrapped at 24, so 3725 seconds gives "01:02:05".
        val hours = seconds / (60 * 60)
        seconds %= 60

        return "${addLeftZeroIfNeeded(hours)}:${addLeftZeroIfNeeded(minutes)}:${addLeftZeroIfNeeded(seconds)}"
    }

    fun formatTimeWithDays(time:Int):String
    {
        val seconds=time%60
        val minutes=(time/60) % 60
        val hours=(time/(60*60))%24
        val days=time/(60*60*24)
        // 90061 seconds gives one day, one hour, one minute and one second, shown as
        // "01:01:01:01"; each single-unit function below returns one of these parts.
        return "${addLeftZeroIfNeeded(days)}:${addLeftZeroIfNeeded(hours)}:${addLeftZeroIfNeeded(minutes)}:${addLeftZeroIfNeeded(seconds)}"

    }

    fun formatTimeInDays(time:Int):String
    {
        val value=time/(60*60*24)
        return addLeftZeroIfNeeded(value)
    }

    fun formatTimeInHrs(time:Int):String
    {
        val value=(time / (60 * 60))%24
        return addLeftZeroIfNeeded(value)
    }

    fun formatTimeInMin(time:Int):String
    {
        val value=(time / 60) % 60
        return addLeftZeroIfNeeded(value)
    }

    fun formatTimeInSec(time:Int):String
    {
        val value=time % 60
        return addLeftZeroIfNeeded(value)
    }



    private fun addLeftZeroIfNeeded(number: Int): String {
        // Prepends "0" to any value whose text is shorter than two characters, so 5 becomes
        // "05" and 12 stays "12".
        return if (number.toString().length >= 2) number.toString() else "0$number"
    }

}
