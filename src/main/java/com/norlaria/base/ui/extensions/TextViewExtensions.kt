/*
 * Extension helpers that set TextView content and decorations: strikethrough, an expand/collapse
 * toggle that swaps label and arrow, plain text or HTML that hides the view when blank, and a
 * tinted start drawable. Each call acts on the receiver alone and keeps no state between calls.
 */
package com.norlaria.base.ui.extensions

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import com.norlaria.base.R

fun TextView.setStrikethrough() {
    // OR-ing adds the flag while keeping any paint flags already set, such as underline.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

// isExpanded is the current state; the view is switched to the opposite one.
fun TextView.toggleExpandState(
    isExpanded: Boolean,
    viewToExpand: View? = null,
    onFinish: (Boolean) -> Unit = {}
) {
    val textResId: Int
    val drawableResId: Int

    // Example: with isExpanded true, the label becomes see-more, the arrow points down,
    // viewToExpand is hidden and onFinish receives false.
    if (isExpanded) {
        textResId = R.string.see_more
        drawableResId = R.drawable.ic_arrow_down
    } else {
        textResId = R.string.see_less
        drawableResId = R.drawable.ic_arrow_up
    }
    this.text = resources.getString(textResId)

    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0)

    viewToExpand?.visibility = if (isExpanded) View.GONE else View.VISIBLE

    onFinish(isExpanded.not())
}

/**
 * This never sets VISIBLE, so a view hidden by a blank value stays hidden until the caller shows
 * it again.
 */
fun TextView.setTextOrHide(string: String) {
    if (string.isNotBlank()) {
        this.text = string
    } else {
        this.visibility = View.GONE
    }
}

fun TextView.setHtmlOrHide(html: String) {
    if (html.isNotBlank()) {
        this.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    } else {
        this.visibility = View.GONE
    }
}

@Suppress("unused")
fun TextView.setDrawableStartCompat(@DrawableRes drawableRes: Int, @ColorRes color: Int? = null) {
    // Nothing changes when the drawable lookup returns null, and the tint is applied only when a
    // color resource is given.
    context.getDrawableCompat(drawableRes)?.let { drawable ->
        color?.let { setDrawableColor(drawable, context.getColorCompat(color)) }
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}

private fun setDrawableColor(drawable: Drawable, @ColorInt color: Int) {
    val wrappedDrawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(wrappedDrawable, color)
}
