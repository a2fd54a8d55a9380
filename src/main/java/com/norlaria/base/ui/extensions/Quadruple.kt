/*
 * A value holding four components, the four-part counterpart of Kotlin's Pair and Triple.
 */
package com.norlaria.base.ui.extensions

data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
