/*
 * Formats an Int as a short, locale-aware compact number, for example 1500 as "1.5K" in English.
 */
package com.norlaria.base.ui.utils

import android.icu.text.CompactDecimalFormat
import android.os.Build
import java.util.Locale

fun Int.getShortNumberCompact(): String =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        toString()
    } else {
        CompactDecimalFormat.getInstance(Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT).apply {
            this.maximumFractionDigits = 2
        }.format(this)
    }
