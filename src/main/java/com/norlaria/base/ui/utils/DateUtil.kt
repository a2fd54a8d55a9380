/*
 * Parses date strings in a few fixed patterns into Date values, writes them back out in other
 * patterns, and turns the gap between a timestamp and the current clock into short Spanish age or
 * countdown labels. Each call builds its own SimpleDateFormat or Calendar, so no formatter is
 * shared between calls. Most parsers catch errors and fall back to the input, null, the current
 * Date or an empty string. tenMinutesLeft, getMillisecondsToPremiereDate, isPreSale and the String
 * daysUntilPremiere instead let a ParseException escape. Day comparisons use the default time
 * zone.
 */
package com.norlaria.base.ui.utils

import android.util.Log
import com.norlaria.base.ui.extensions.orZero
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Quoted text such as 'T' and 'de' is written literally, and XXX in the offset pattern reads a
 * zone written as Z or as +hh:mm.
 */
const val DATE_ISO_LOCAL_COMPLETE = "dd MMMM yyyy"
const val DATE_ISO_LOCAL_DATE_TIME_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS"
const val DATE_ISO_LOCAL_DATE = "yyyy-MM-dd"
const val DATE_OUTPUT_PATTERN = "dd 'de' MMMM 'de' yyyy"
const val DATE_ISO_OFFSET_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ssXXX"
/**
 * Matches the text that Date.toString produces, with English day and month names, so
 * formatFirebaseDate parses it under Locale.US.
 */
const val DATE_ISO_FIREBASE_DATE = "EEE MMM dd HH:mm:ss zzz yyyy"

/**
 * SimpleDateFormat reads the digits after the seconds' dot as a count of milliseconds, so a longer
 * fraction such as .1234567 is cut to its first three digits before DATE_ISO_LOCAL_DATE_TIME_MILLIS
 * parses it.
 */
private fun String.fractionAsMillis() = replace(Regex("(:\\d{2}\\.\\d{3})\\d+"), "$1")

/**
 * Writes a local timestamp with fractional seconds in patternOut. On a parse error the receiver
 * comes back unchanged, so the result alone does not show whether a conversion happened.
 */
fun String.formatDate(patternOut: String = DATE_ISO_LOCAL_DATE): String {
    return try {
        val dateFormat = SimpleDateFormat(DATE_ISO_LOCAL_DATE_TIME_MILLIS, Locale.getDefault())
        val date = dateFormat.parse(this.fractionAsMillis())
        SimpleDateFormat(patternOut, Locale.getDefault()).format(date ?: Date())
    } catch (e: Exception) {
        this
    }
}

/**
 * Month names always come from the es-ES locale, whatever the device language. An unparseable
 * string comes back as is.
 */
fun String.formatLocalDateSpanish(): String {
    return try {
        val formatDB = SimpleDateFormat(DATE_ISO_LOCAL_DATE, Locale.getDefault()).parse(this)
        val formatDisplay =
            SimpleDateFormat(DATE_ISO_LOCAL_COMPLETE, Locale("es", "ES")).format(formatDB)
        formatDisplay
    } catch (ex: Exception) {
        this
    }
}

/**
 * Reads an offset timestamp and, by default, writes day, month name and year joined by the literal
 * word de. formatDateTimeZone does the same parse with a yyyy-MM-dd default.
 */
fun String.formatOffsetDate(patternOut: String = DATE_OUTPUT_PATTERN): String {
    return try {
        val format = SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault()).parse(this)
        SimpleDateFormat(patternOut, Locale.getDefault()).format(format ?: Date())
    } catch (e: Exception) {
        this
    }
}

fun String.formatDateTimeZone(patternOut: String = DATE_ISO_LOCAL_DATE): String {
    return try {
        SimpleDateFormat(patternOut, Locale.getDefault()).format(
            SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault()).parse(this) ?: Date()
        )
    } catch (e: Exception) {
        this
    }
}

/**
 * ISO_OFFSET_DATE_TIME also accepts fractional seconds, unlike the SimpleDateFormat variant below.
 * Null or unparseable input gives null.
 */
fun String?.formatToDateTimeZoneV2(): Date? {
    if (this == null) {
        return null
    }

    return try {
        val date = OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()
        Date.from(date)
    } catch (e: Exception) {
        null
    }
}

fun String?.formatToDateTimeZone(): Date? {
    if (this == null) {
        return null
    }

    return try {
        SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault()).parse(this) ?: Date()
    } catch (e: Exception) {
        null
    }
}


/**
 * Counts whole days, truncated: a 36-hour gap gives 1 and equal instants give 0. When the argument
 * is earlier than the receiver, the result is null rather than a negative count.
 */
fun Date.daysUntil(to: Date): Long? {
    val time = to.time - this.time
    return if (time >= 0) TimeUnit.MILLISECONDS.toDays(time) else null
}

fun String?.formatToDate(): Date? {
    if (this == null) return null
    return try {
        val dateFormat = SimpleDateFormat(DATE_ISO_LOCAL_DATE_TIME_MILLIS, Locale.getDefault())
        dateFormat.parse(this.fractionAsMillis()) ?: Date()
    } catch (e: Exception) {
        null
    }
}

/**
 * Never returns null. Null input and malformed text both fall back to the current time, which a
 * caller cannot tell apart from a real "now".
 */
fun String?.parseToDate(): Date {
    return try {
        if (this == null) return Date()
        val dateFormat = SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault())
        dateFormat.parse(this) ?: Date()
    } catch (e: Exception) {
        Date()
    }
}

fun Date.stringDateAppFormat(): String {
    return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(this)
}

fun String?.formatFirebaseDate(): Date? {
    if (this == null) return null
    return try {
        val parser = SimpleDateFormat(DATE_ISO_FIREBASE_DATE, Locale.US)
        parser.parse(this) ?: Date()
    } catch (e: Exception) {
        null
    }
}

fun Date.formatDateString(): String {
    val format = SimpleDateFormat(DATE_ISO_LOCAL_DATE_TIME_MILLIS, Locale.getDefault())
    return try {
        format.format(this)
    } catch (e: Exception) {
        format.format(Date())
    }
}

/**
 * Builds an age label for a past timestamp. Up to 5 minutes gives "Hace instantes", up to 59
 * minutes gives whole minutes with m, up to a day gives whole hours with h, and up to 7 days gives
 * whole days with d; after that it writes a date. A future timestamp makes ago negative and gets
 * the first label.
 */
fun String.formatDateAgo(): String {
    val simpleDateFormat = SimpleDateFormat(DATE_ISO_LOCAL_DATE_TIME_MILLIS, Locale.getDefault())
    return try {
        simpleDateFormat.parse(this.fractionAsMillis())?.let { date ->
            val millis = date.time
            val now = System.currentTimeMillis()
            val ago = now - millis

            val dateArray = Date(now).formatDateString()
            val dateTarget = Date(millis).formatDateString()
            val hyphenIndex = 4
            val yearNow = dateArray.substring(0, hyphenIndex).toInt()
            val yearTarget = dateTarget.substring(0, hyphenIndex).toInt()
            val yearDiff = yearNow - yearTarget

            // Example: an age of 2 h 30 min is 9000000 ms, which is inside the day bound, so the
            // label is 9000000 / 3600000, giving "2h".
            if (ago <= 300000L) {
                "Hace instantes"
            } else if (ago < 3600000L) {
                "${ago / 60000L}m"
            } else if (ago <= 86400000L) {
                "${ago / 3600000L}h"
            } else if (ago <= 604800000L) {
                "${ago / 86400000L}d"
            } else if (yearDiff < 1 && ago < 31449600000L) {
                val sdf = SimpleDateFormat("dd-MM", Locale.getDefault()).format(Date(millis))
                sdf
            } else {
                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(millis))
                sdf
            }
        } ?: this
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }


}


/**
 * Uses Spanish units in singular or plural. Under a minute gives "Hace instantes", then come
 * minutes, hours and days, and from msToMonth (30 days) a dd/MM/yyyy date. An age of 2
 * days 3 hours reads "Hace 2 días"; exactly one hour reads "Hace 1 hora".
 */
fun String.formatVideoDateAgo2(): String {
    val simpleDateFormat = SimpleDateFormat(DATE_ISO_LOCAL_DATE_TIME_MILLIS, Locale.getDefault())
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return try {
        simpleDateFormat.parse(this.fractionAsMillis())?.let { date ->
            val millis = date.time
            val now = System.currentTimeMillis()
            val ago = now - millis
            val msToMonth = 30 * 86400000L

            // The returns inside let are non-local, so each one leaves the whole function at once.
            if (ago < 60000) {
                return "Hace instantes"
            }
            if (ago < 3600000) {
                val minutos = ago / 60000
                return "Hace $minutos minuto${if (minutos > 1) "s" else ""}"
            }
            if (ago < 86400000) {
                val horas = ago / 3600000
                return "Hace $horas hora${if (horas > 1) "s" else ""}"
            }
            if (ago < msToMonth) {
                val dias = ago / 86400000
                return "Hace $dias día${if (dias > 1) "s" else ""}"
            }
            return dateFormat.format(Date(millis))
        } ?: this
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}


/**
 * Gives the same labels as formatVideoDateAgo2 below 30 days, then whole 30-day months below 365
 * days, then whole years.
 */
fun String.formatVideoDateAgo(): String {
    val simpleDateFormat = SimpleDateFormat(DATE_ISO_LOCAL_DATE_TIME_MILLIS, Locale.getDefault())
    return try {
        simpleDateFormat.parse(this.fractionAsMillis())?.let { date ->
            val millis = date.time
            val now = System.currentTimeMillis()
            val ago = now - millis
            val msToMonth = 30 * 86400000L
            val msToYear = 365 * 86400000L
            if (ago < 60000) {
                return "Hace instantes"
            }
            if (ago < 3600000) {
                val minutos = ago / 60000
                return "Hace $minutos minuto${if (minutos > 1) "s" else ""}"
            }
            if (ago < 86400000) {
                val horas = ago / 3600000
                return "Hace $horas hora${if (horas > 1) "s" else ""}"
            }
            if (ago < msToMonth) {
                val dias = ago / 86400000
                return "Hace $dias día${if (dias > 1) "s" else ""}"
            }
            if (ago < msToYear) {
                val meses = ago / msToMonth
                return "Hace $meses mes${if (meses > 1) "es" else ""}"
            }
            if (ago >= msToYear) {
                // Years are truncated: 800 days gives 800 / 365 = 2, so the label reads "Hace 2
                // años".
                val anios = ago / msToYear
                return "Hace $anios año${if (anios > 1) "s" else ""}"
            }
            this
        } ?: this
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}

/**
 * Copies the current Calendar, moves it one day ahead with hour, minute, second and millisecond
 * set to zero, and
 * returns the gap in milliseconds. The formatter and log line only trace the two instants and do
 * not affect the result.
 */
fun getMillisecondsToMidnight(): Long {
    val nowDate = Calendar.getInstance()
    val midnight = Calendar.getInstance()
    midnight.add(Calendar.DATE, 1)
    midnight.set(Calendar.HOUR_OF_DAY, 0)
    midnight.set(Calendar.MINUTE, 0)
    midnight.set(Calendar.SECOND, 0)
    midnight.set(Calendar.MILLISECOND, 0)

    val sdf = SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
    Log.d("XXX", "Now: ${sdf.format(nowDate.time)} - Midnght: ${sdf.format(midnight.time)}")
    return midnight.time.time - nowDate.time.time
}

/**
 * The same gap as a property, for callers that read it without parentheses.
 */
val millisecondsToMidnight: Long
    @JvmName("millisecondsToMidnight") get() = getMillisecondsToMidnight()

/**
 * The result is negative once the timestamp has passed. A malformed string throws ParseException
 * to the caller.
 */
fun String.getMillisecondsToPremiereDate(): Long {
    val nowDate = Calendar.getInstance()
    val dateNum = SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault()).parse(this)
    return dateNum.time - nowDate.time.time
}

/**
 * Writes day, month name and 12-hour time with an AM/PM marker. On failure it prints the stack
 * trace and returns an empty string.
 */
fun String.formatDateTrivia(): String {
    val format = SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault())
    val formatOut = SimpleDateFormat("dd MMMM, h:mm a", Locale.getDefault())
    return try {
        formatOut.format(format.parse(this) ?: Date())
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * The receiver is taken as seconds since the epoch and multiplied by 1000 before formatting.
 */
fun Long.toFormattedDateOld(): String {
    val date = Date(this * 1000)

    val formatOut = SimpleDateFormat("dd MMMM, h:mm a", Locale.getDefault())
    return formatOut.format(date)
}

/**
 * The receiver is taken as milliseconds since the epoch.
 */
fun Long.formatDateTrivia(): String {
    val formatOut = SimpleDateFormat("dd MMMM, h:mm a", Locale.getDefault())
    return try {
        formatOut.format(Date(this))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Returns true only when the instant falls on today's year, month and day. A ParseException gives
 * false; other exceptions propagate.
 */
fun String.isDateToday(): Boolean {
    val format = SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault())
    val formatOut = SimpleDateFormat("d MMMM, ha", Locale.getDefault())

    return try {
        format.parse(this)?.let {
            esFechaHoy(it)
        } ?: false
    } catch (e: ParseException) {
        e.printStackTrace()
        false
    }
}

/**
 * The receiver is ignored, and only days picks the label: 0 gives "Hoy", 1 gives "En 1 día", and
 * any other value, negatives included, gives "En N días".
 */
fun Long.daysAgoToDate(days: Int): String {
    return if (days == 0) "Hoy"
    else if (days == 1) "En $days día"
    else "En $days días"
}

fun String.daysAgoToDate(days: Int): String {
    return if (days == 0) "Hoy"
    else if (days == 1) "En $days día"
    else "En $days días"
}

/**
 * Builds a countdown to a start time. total is the milliseconds until the start, and which branch
 * runs depends on whether the start falls on today's calendar day.
 */
fun String.daysOrHourAgo(): String {
    val format = SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault())

    return try {
        val actual = Calendar.getInstance()
        val traning = Calendar.getInstance()

        format.parse(this)?.let {
            traning.time = it
            // Example: a start later today, 2 h 15 min away, gives total = 8100000, hours = 2 and
            // minutes = (8100000 % 3600000) / 60000 = 15, so the label ends in 2 HORAS 15 MINS.
            val total = traning.timeInMillis - actual.timeInMillis
            val hours = total / 3600000
            val minutes = (total % 3600000) / 60000
            val days = if (total < 0) -calcularDiasFaltantes(it) else calcularDiasFaltantes(it)
            val months = total / (30 * 24 * 3600000)
            // Under 10 minutes (600000 ms) only the minutes are shown. On another day, days counts
            // calendar days, so a start tomorrow reads 1 DÍAS.
            if (esFechaHoy(it)) {
                if (total < 600000L) "\uD83D\uDD25 COMIENZA EN $minutes MINS" else "\uD83D\uDEA8 COMIENZA EN $hours HORAS ${
                    if (minutes > 0) "$minutes MINS" else ""
                }"
            } else {
                "\uD83D\uDEA8 COMIENZA EN $days DÍAS"
            }
        } ?: ""

    } catch (e: ParseException) {
        e.printStackTrace()
        ""
    }
}

/**
 * Returns a label only when the start is today and less than 10 minutes away. Every other case,
 * including a parse failure, gives an empty string.
 */
fun String.minutesAgo(): String {
    val format = SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault())
    return try {
        val actual = Calendar.getInstance()
        val traning = Calendar.getInstance()

        format.parse(this)?.let {
            traning.time = it
            val difference = traning.timeInMillis - actual.timeInMillis
            val minutes = (difference % 3600000) / 60000
            if (esFechaHoy(it)) {
                if (difference < 600000L) "\uD83D\uDD25 $minutes MINS" else ""
            } else {
                ""
            }
        } ?: ""

    } catch (e: ParseException) {
        e.printStackTrace()
        ""
    }
}

/**
 * Returns true when the start is at most 10 minutes away, which includes any start already in the
 * past. Malformed input throws ParseException.
 */
@Throws(ParseException::class)
fun String.tenMinutesLeft(): Boolean {
    val format = SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault())
    val actual = Calendar.getInstance()
    val traning = Calendar.getInstance()

    val date = format.parse(this)
    var value = false
    date?.let {
        traning.time = it
        val difference = traning.timeInMillis - actual.timeInMillis
        value = (difference <= 600000L)
    }
    return value
}


/**
 * Compares only year, month and day of month in the default time zone, so the time of day plays no
 * part.
 */
private fun esFechaHoy(fecha: Date): Boolean {

    val fechaActual = Calendar.getInstance()
    val fechaDada = Calendar.getInstance()
    fechaDada.time = fecha

    return fechaActual.get(Calendar.YEAR) == fechaDada.get(Calendar.YEAR) &&
            fechaActual.get(Calendar.MONTH) == fechaDada.get(Calendar.MONTH) &&
            fechaActual.get(Calendar.DAY_OF_MONTH) == fechaDada.get(Calendar.DAY_OF_MONTH)
}

/**
 * Both dates are moved to midnight before subtracting, so today 23:00 against tomorrow 01:00
 * counts as 1. abs makes past and future alike: three days ago and three days ahead both give 3.
 */
fun calcularDiasFaltantes(fecha: Date): Int {

    val fechaActual = Calendar.getInstance()
    val fechaDada = Calendar.getInstance()
    fechaDada.time = fecha

    // Poner la hora, minutos, segundos y milisegundos en cero
    fechaActual.set(Calendar.HOUR_OF_DAY, 0)
    fechaActual.set(Calendar.MINUTE, 0)
    fechaActual.set(Calendar.SECOND, 0)
    fechaActual.set(Calendar.MILLISECOND, 0)

    fechaDada.set(Calendar.HOUR_OF_DAY, 0)
    fechaDada.set(Calendar.MINUTE, 0)
    fechaDada.set(Calendar.SECOND, 0)
    fechaDada.set(Calendar.MILLISECOND, 0)

    // Calcular la diferencia en milisegundos
    val diferenciaEnMilisegundos = fechaDada.timeInMillis - fechaActual.timeInMillis

    // Convertir milisegundos a días
    val diferenciaEnDias = Math.round(diferenciaEnMilisegundos / (24 * 60 * 60 * 1000.0))

    // Convertir milisegundos a días y devolver como Int
    return abs(diferenciaEnDias).toInt()
}

/**
 * Returns true only for a timestamp strictly later than now. Empty input gives false without
 * parsing, a null parse counts as the epoch and gives false, and malformed text throws.
 */
fun String.isPreSale(): Boolean {
    if (this.isEmpty()) return false
    val date = SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault()).parse(this)
    val today = Date()

    return ((date?.time.orZero() - today.time) > 0)
}

/**
 * Writes the pre-sale premiere date in Spanish followed by then, e.g. "Estreno: 05 de marzo de
 * 2025. Finaliza en 2d 3h". A null or unparsable date leaves only then.
 */
fun String?.formatPreSaleDate(then: String): String {
    val date = try {
        this?.let { SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault()).parse(it) }
    } catch (e: ParseException) {
        null
    } ?: return then
    return "Estreno: ${SimpleDateFormat(DATE_OUTPUT_PATTERN, Locale("es")).format(date)}. $then"
}

/**
 * Truncates toward zero: 36 hours ahead gives 1, and anything less than a day in the past gives 0
 * rather than -1.
 */
fun String.daysUntilPremiere(): Int {
    val date = SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault()).parse(this)
    val today = Date()
    val diffInMillis = (date?.time.orZero() - today.time)

    return (diffInMillis / 86400000).toInt()
}

/**
 * The receiver is seconds since the epoch; it is scaled to milliseconds and divided into whole
 * days as in the String version.
 */
fun Long.daysUntilPremiere(): Int {
    val date = Date(this * 1000)
    SimpleDateFormat(DATE_ISO_OFFSET_DATE_TIME, Locale.getDefault())
    val today = Date()

    val diffInMillis = (date.time.orZero() - today.time)

    return (diffInMillis / 86400000).toInt()
}
