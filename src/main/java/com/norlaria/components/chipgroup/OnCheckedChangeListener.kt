/*
 * Fun interface, so a Kotlin lambda can implement it; receives the group and the checked chip's
 * id.
 */
package com.norlaria.components.chipgroup

import com.google.android.material.chip.ChipGroup

fun interface OnCheckedChangeListener {

    fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int)

}
