/*
 * Context helpers that resolve colors and drawables through ContextCompat, start an activity by
 * its class, and load a JSON array from a raw resource. readValuesFromJson finds the raw resource
 * by name, and readJsonFromRaw joins its lines and parses them.
 */
package com.norlaria.base.ui.extensions

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import org.json.JSONArray
import org.json.JSONException

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun Context.getDrawableCompat(@DrawableRes drawable: Int) =
    ContextCompat.getDrawable(this, drawable)

inline fun <reified T : Any> Context.startActivity() = startActivity(Intent(this, T::class.java))

@Throws(JSONException::class)
fun Context.readJsonFromRaw(@RawRes resourceId: Int): JSONArray {
    resources.openRawResource(resourceId).bufferedReader().use { reader ->
        val stringBuilder = StringBuilder()

        reader.lineSequence().forEach { line ->
            stringBuilder.append(line)
        }

        return JSONArray(stringBuilder.toString())
    }
}

@Throws(JSONException::class)
fun Context.readValuesFromJson(fileName: String): JSONArray {
    // getIdentifier returns 0 for an unknown name. Opening resource 0 then throws
    // Resources.NotFoundException, not JSONException.
    return readJsonFromRaw(resources.getIdentifier(fileName, "raw", packageName))
}
