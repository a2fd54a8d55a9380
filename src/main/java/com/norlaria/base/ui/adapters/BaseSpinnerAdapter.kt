/*
 * Generic spinner adapter that shows each item's toString in a shared row layout and lets callers
 * swap the whole item set.
 */
package com.norlaria.base.ui.adapters

import android.app.Activity
import android.widget.ArrayAdapter

import com.norlaria.base.R

class BaseSpinnerAdapter<T>(
    context: Activity,
    val list: List<T> = mutableListOf(),
) : ArrayAdapter<T>(context, R.layout.spinner_list_base, R.id.tvSpinnerCountry, list) {

    fun addItems(list: List<T>) {
        clear()
        addAll(list)
        notifyDataSetChanged()
    }
}
