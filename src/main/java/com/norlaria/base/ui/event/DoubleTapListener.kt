/*
 * Splits taps on a view into single and double taps by timing. A tap within 300 ms of the previous
 * one calls onDoubleClick, and any other tap calls onOneClick.
 */
package com.norlaria.base.ui.event

import android.view.View

abstract class DoubleTapListener : View.OnClickListener {
    private var lastClickTime: Long = 0

    companion object {
        private const val DOUBLE_CLICK_TIME_DELTA: Long = 300 // Tiempo máximo entre los clics en milisegundos
    }

    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()

        // The first tap of a pair has already fired onOneClick.
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            onDoubleClick(v)
            lastClickTime = 0
            return
        } else if (clickTime - lastClickTime >= DOUBLE_CLICK_TIME_DELTA) {
            onOneClick(v)
        }

        lastClickTime = clickTime
    }

    abstract fun onOneClick(v: View)
    abstract fun onDoubleClick(v: View)
}
