/*
 * Collects small extension helpers for the UI layer: null-to-default fallbacks, unit conversions,
 * countdown checks and Android context utilities. Each SpannableString helper copies the receiver
 * into a new SpannableString, finds target substrings with indexOf and attaches spans to the copy.
 * It returns that copy, so calls can be chained, as in text.bold("Terms").clickable(...), and the
 * result of the last call is the one to show. The millisecond splitters each take the same total
 * and return one field of a days/hours/minutes/seconds breakdown. That breakdown is the argument
 * shape the leftTen and leftThree checks expect.
 */
package com.norlaria.base.ui.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.UUID

val String.Companion.EMPTY: String get() = ""

fun Int?.orZero(): Int = this ?: 0

fun Double?.orZero(): Double = this ?: 0.0

fun Boolean?.orFalse(): Boolean = this ?: false

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f // ¡Importante evitar NullPointerException!

/**
 * For a nullable Long, null counts as 0 and the result is the total whole seconds, e.g. 125000 ms
 * gives 125. A non-null Long resolves instead to the toSeconds further down, which returns only
 * the seconds within the minute (125000 gives 5).
 */
fun Long?.toSeconds(): Int = (this.orZero() / 1000).toInt()

/**
 * Inflates against this ViewGroup so the layout root's LayoutParams are resolved from it; with
 * attachToRoot false the view comes back unattached and the caller must add it.
 */
fun ViewGroup.inflate(
    @LayoutRes layoutId: Int,
    attachToRoot: Boolean = false
): View = LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/**
 * Lists the four components in order, first to fourth; the out projections let a Quadruple of
 * mixed subtypes yield a list of their common supertype.
 */
fun <T> Quadruple<out T, out T, out T, out T>.toList(): List<T> {
    return listOf(
        first,
        second,
        third,
        fourth
    )
}

/**
 * Multiplies by screen density and adds 0.5 before truncating, which rounds to the nearest pixel:
 * 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, so 26 px.
 */
fun Int.dpToPx(context: Context): Int =
    (this * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * Colors only the first occurrence of each given substring; texts that are not found are skipped
 * without a log.
 */
fun SpannableString?.color(
    @ColorInt color: Int,
    vararg coloredTexts: String
): SpannableString {
    val spannable = SpannableString(this ?: "")
    this?.let {
        applyColorSpan(
            spannable = spannable,
            color = color,
            texts = coloredTexts
        )
    }
    return spannable
}

/**
 * The exclusive-exclusive flag keeps characters later inserted at either edge of the match outside
 * the colored span.
 */
private fun applyColorSpan(spannable: SpannableString, @ColorInt color: Int, vararg texts: String) {
    texts.forEach { text ->
        val index = spannable.indexOf(text)
        if (index >= 0) {
            val endIndex = index + text.length
            spannable.setSpan(
                ForegroundColorSpan(color),
                index,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * A null receiver is treated as empty, so the result then holds only the appended text; the
 * receiver itself is never modified.
 */
fun SpannableString?.append(text: String): SpannableString {
    // Crear SpannableStringBuilder a partir del SpannableString actual
    val builder = SpannableStringBuilder(this ?: "")
    builder.append(text)

    // Convertir SpannableStringBuilder a SpannableString
    return SpannableString.valueOf(builder)
}

/**
 * Each pair maps a substring to its click action, and unlike the other helpers this one marks
 * every occurrence, not just the first. A null receiver yields an empty SpannableString with no
 * spans.
 */
fun SpannableString?.clickable(vararg clickableTexts: Pair<String, () -> Unit>): SpannableString {
    val spannable = SpannableString(this ?: "")
    this?.let {
        clickableTexts.forEach { clickableText ->
            var startIndex = spannable.indexOf(clickableText.first)
            // The search resumes at endIndex, so matches never overlap: in "aaaa" the text "aa" is
            // marked at 0 and 2, in "aaa" only at 0.
            while (startIndex >= 0) {
                val endIndex = startIndex + clickableText.first.length
                if (startIndex < endIndex && endIndex <= spannable.length) {
                    spannable.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                clickableText.second()
                            }

                            // super applies the paint's link color and underline; the next line
                            // clears only the underline, so the link color stays.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText =
                                    false // Eliminar subrayado por defecto
                            }
                        },
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    Log.w(
                        "SpannableString",
                        "Índices inválidos para texto '${clickableText.first}' en SpannableString."
                    )
                }
                // Continuar buscando si hay más ocurrencias
                startIndex = spannable.indexOf(clickableText.first, endIndex)
            }
        }
    }
    return spannable
}

/**
 * Applies one shared onClick to the first occurrence of each listed text, with optional color and
 * underline, and logs texts that are missing. A null color keeps the link color that super sets in
 * updateDrawState.
 */
fun SpannableString?.clickable(
    @ColorInt color: Int? = null,
    isUnderlineText: Boolean = false,
    clickableTexts: Array<String>,
    onClick: () -> Unit
): SpannableString {
    val spannable = SpannableString(this ?: "")
    this?.let {
        clickableTexts.forEach { text ->
            // Verificar si el texto existe en el SpannableString
            val startIndex = spannable.indexOf(text)
            if (startIndex >= 0) {
                val endIndex = startIndex + text.length

                // Asegurarse de que los índices sean válidos
                if (startIndex < endIndex && endIndex <= spannable.length) {
                    spannable.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                onClick()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                color?.let { notNullColor -> ds.color = notNullColor }
                                ds.isUnderlineText = isUnderlineText
                            }
                        },
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    Log.w(
                        "SpannableString",
                        "Índices inválidos: startIndex=$startIndex, endIndex=$endIndex, length=${spannable.length} para texto '$text'"
                    )
                }
            } else {
                Log.w("SpannableString", "Texto '$text' no encontrado en SpannableString.")
            }
        }
    }
    return spannable
}

/**
 * Underlines only the first occurrence of each text; absent texts are skipped silently.
 */
fun SpannableString?.underline(vararg underlinedTexts: String): SpannableString {
    val spannable = SpannableString(this ?: "")
    this?.let {
        underlinedTexts.forEach { underlineText ->
            val startIndex = spannable.indexOf(underlineText)
            if (startIndex >= 0) {
                val endIndex = startIndex + underlineText.length
                spannable.setSpan(
                    UnderlineSpan(),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return spannable
}

/**
 * Strikes through only the first occurrence of each text; absent texts are skipped silently.
 */
fun SpannableString?.strikethrough(vararg strikethroughTexts: String): SpannableString {
    val spannable = SpannableString(this ?: "")
    this?.let {
        strikethroughTexts.forEach { strikethroughText ->
            val startIndex = spannable.indexOf(strikethroughText)
            if (startIndex >= 0) {
                val endIndex = startIndex + strikethroughText.length
                spannable.setSpan(
                    StrikethroughSpan(),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return spannable
}

/**
 * Bolds the first occurrence of each text; calling again adds further StyleSpans rather than
 * replacing earlier ones.
 */
fun SpannableString?.bold(vararg boldedTexts: String): SpannableString {
    val spannable = SpannableString(this ?: "")
    this?.let {
        boldedTexts.forEach { boldText ->
            val startIndex = spannable.indexOf(boldText)
            if (startIndex >= 0) {
                val endIndex = startIndex + boldText.length
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return spannable
}

/**
 * T must be reified so that T::class.java can find the generated binding class at run time. A
 * class without a static inflate(LayoutInflater) makes getMethod throw NoSuchMethodException. The
 * content view is set before bindingInitializer runs, so the initializer works on a populated
 * sheet, and the dialog is shown last. The binding is returned so the caller keeps access to its
 * views.
 */
inline fun <reified T : ViewBinding> Context.inflateBottomSheet(
    @LayoutRes layoutRes: Int,
    bindingInitializer: T.(BottomSheetDialog) -> Unit
): T {
    val inflater = LayoutInflater.from(this)
    // Invoca el método estático inflate(LayoutInflater) de la clase de binding generada
    val viewBinding = T::class.java
        .getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, inflater) as T

    val bottomSheetDialog = BottomSheetDialog(this)
    bottomSheetDialog.setContentView(viewBinding.root)

    viewBinding.bindingInitializer(bottomSheetDialog)

    bottomSheetDialog.setOnDismissListener {
        // Perform any cleanup operations here
    }

    bottomSheetDialog.show()

    return viewBinding
}

/**
 * Fires an implicit ACTION_VIEW carrying only the parsed URI and no MIME type, so the handling app
 * is matched on the URI alone. Any exception, such as no app being able to handle the intent, is
 * caught and logged with the package name as the tag.
 */
fun Context.openPdfWithExternalViewer(filePath: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    val pdfUri = Uri.parse(filePath)

    intent.data = pdfUri

    try {
        startActivity(intent)
    } catch (e: Exception) {
        Log.e(packageName, "openPdfWithExternalViewer: ${e.message}")
    }
}

/**
 * Unwraps ContextWrapper layers through baseContext until an Activity appears. The Activity case
 * must be tested first because an Activity is itself a ContextWrapper. Returns null once the chain
 * ends in a context that is neither.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Returns a random UUID created on the first call and kept in private preferences, so it
 * identifies this installation, not the hardware; clearing app data or reinstalling yields a new
 * one.
 */
fun Context.getDeviceId(): String {
    var deviceId: String? = null
    // Leer el ID de instalación desde SharedPreferences
    val preferences = this.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
    deviceId = preferences.getString("installation_id", null)

    // Si no está disponible, generar un nuevo ID de instalación
    if (deviceId == null) {
        // apply writes to disk asynchronously, but the in-memory preferences already hold the
        // value, so an immediate second call returns the same ID.
        deviceId = UUID.randomUUID().toString()

        // Guardar el ID generado en SharedPreferences para futuras ejecuciones
        preferences.edit().putString("installation_id", deviceId).apply()
    }
    return deviceId
}

/**
 * Runs the block only on API 29 (Q) or later and returns its result; older versions skip it and
 * get null, leaving the fallback to the caller.
 */
inline fun <T> sdk29AndUp(onSdk29: () -> T): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        onSdk29()
    } else null
}

/**
 * Example: 93784000 ms is 93784 s, giving 1 day, 2 hours (7384 s left / 3600), 3 minutes and 4
 * seconds. Division truncates toward zero, so a negative total yields zero or negative fields.
 */
fun Long.toDays(): Int = (this / 1000 / (24 * 60 * 60)).toInt()
fun Long.toHours(): Int = ((this / 1000) % (24 * 60 * 60) / (60 * 60)).toInt()
fun Long.toMinutes(): Int = ((this / 1000) % (60 * 60) / 60).toInt()
fun Long.toSeconds(): Int = ((this / 1000) % (60)).toInt()

/**
 * Uses the default locale, so 3.14159f gives "3.14" in English locales and "3,14" where a comma is
 * the decimal separator.
 */
fun Float.formatWithTwoDecimals(): String {
    return String.format("%.2f", this)
}

val Int.Companion.ZERO: Int get() = 0

val Double.Companion.ZERO: Double get() = 0.0

/**
 * Both bounds are inclusive, so with zero days and hours anything from 0:00 to 10:59 counts, and
 * whenever leftTenSeconds is true this is true too.
 */
fun leftTenMinutes(days: Int, hours: Int, minutes: Int, seconds: Int): Boolean {
    return days == 0 && hours == 0 && minutes in 0..10 && seconds in 0..59
}

fun leftTenSeconds(days: Int, hours: Int, minutes: Int, seconds: Int): Boolean {
    return days == 0 && hours == 0 && minutes == 0 && seconds in 0..10
}

/**
 * Starts at 1, so a countdown that has reached 0 seconds is excluded, unlike the two checks above.
 */
fun leftThreeSeconds(days: Int, hours: Int, minutes: Int, seconds: Int): Boolean {
    return days == 0 && hours == 0 && minutes == 0 && seconds in 1..3
}
