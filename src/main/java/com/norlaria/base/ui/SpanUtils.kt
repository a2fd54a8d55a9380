/*
 * Wraps setSpan in a bounds check so that bad indices are logged and not applied.
 */
package com.norlaria.base.ui

import android.text.SpannableStringBuilder
import android.util.Log

object SpanUtils {
    /**
     * Safely applies a span to a SpannableStringBuilder.
     *
     * @param spannable The SpannableStringBuilder to apply the span to.
     * @param span The span object to apply.
     * @param start The start index of the span.
     * @param end The end index of the span.
     * @param flags The flags for span behavior (e.g., Spannable.SPAN_INCLUSIVE_EXCLUSIVE).
     */
    fun applySpan(spannable: SpannableStringBuilder, span: Any, start: Int, end: Int, flags: Int) {
        // Empty ranges are also rejected: on a 5-character builder, 2..5 is applied, while 3..3 or
        // 4..6 is logged and skipped.
        if (start < 0 || end > spannable.length || start >= end) {
            Log.e("SpanDebug", "Invalid span indices: start=$start, end=$end, length=${spannable.length}")
            return
        }
        spannable.setSpan(span, start, end, flags)
    }
}
