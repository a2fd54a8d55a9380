/*
 * Lists the three full pass options, each paired with an integer duration: 1, 3 or 12.
 */
package com.norlaria.fullpass.impl.ui.fragments

enum class FullPass(val duration: Int) {
    FULL_PASS_MONTHLY(1),
    FULL_PASS_MONTHLY_THREE(3),
    FULL_PASS_ANNUALLY(12),
}
