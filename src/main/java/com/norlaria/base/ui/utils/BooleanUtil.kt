/*
 * Converts a Boolean to an Int: 1 for true, 0 for false.
 */
package com.norlaria.base.ui.utils

fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
