/*
 * Extension helpers for views: a click listener that blocks repeat taps, visibility shortcuts, and
 * a menu-item styler that colors an icon and its label for the selected or unselected state.
 */
package com.norlaria.base.ui.extensions

import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.content.Context
import com.norlaria.base.R

// Disables the view for a short time after a click to ignore repeated taps.
fun View.setOnClick(onClick: View.() -> Unit) {
    setOnClickListener {
        // The clicked view is disabled before onClick runs and re-enabled 700 ms later on the main
        // looper, so a second tap 300 ms after the first is ignored.
        it.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({
            it.isEnabled = true
        }, 700)

        onClick(this@setOnClick)
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun Context.setMenuItem(imageView: ImageView, textView: TextView, isSelected: Boolean, colorSelected: Int = R.color.colorPrimary) {
    if (isSelected) {
        imageView.setColorFilter(getColorCompat(colorSelected), PorterDuff.Mode.SRC_IN)
        textView.setTextColor(getColorCompat(colorSelected))
    } else {
        imageView.setColorFilter(getColorCompat(R.color.ColorMidVar), PorterDuff.Mode.SRC_IN)
        textView.setTextColor(getColorCompat(R.color.ColorMidVar))
    }
}
