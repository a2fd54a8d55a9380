/*
 * Date extension helpers that compare a date with the current moment and format it as day, short
 * month and year in the default locale.
 */
package com.norlaria.courses.impl.viewmodel.usecase

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.isBeforeToday(): Boolean {
    return this.before(Date())
}

fun Date.isNearToExpired(): Boolean {
    val today = Calendar.getInstance()
    today.time = Date()
    // A date counts as near expiry when it falls before 28 days from now. Dates already in the
    // past also return true.
    today.add(Calendar.DAY_OF_YEAR, 28)
    return this.before(today.time)
}

fun Date.formatToAppDate(): String {
    val target = this

    val apiFormat = "dd MMM yyyy"
    val sdf = SimpleDateFormat(apiFormat, Locale.getDefault())
    val date_str = sdf.format(target)
    return date_str
}

fun Date.daysLeftDescription(): String {
    val date_now = Date()
    val diffInMillisec: Long = this.time - date_now.time
    // Integer division drops partial days, so 36 hours left gives "Quedan 1 días". A date 12 hours
    // past gives 0 and still shows "Quedan 0 días".
    val daysLeft: Int = (diffInMillisec / (24 * 60 * 60 * 1000)).toInt()

    return if (daysLeft >= 0) "Quedan $daysLeft días" else ""
}
