/*
 * Shows a list of strings as plain text rows, and addItems swaps in new content and redraws every
 * row.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.base.ui.extensions.inflate
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemTextAccessBinding

/**
 * The constructor list is kept by reference, so addItems clears and refills that same list object.
 */
class TextSimpleCheckAdapter(private val list: MutableList<String> = arrayListOf()) :
    RecyclerView.Adapter<TextSimpleCheckAdapter.TextSimpleCheckViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextSimpleCheckViewHolder {
        return TextSimpleCheckViewHolder(parent.inflate(R.layout.item_text_access, false))
    }

    override fun onBindViewHolder(holder: TextSimpleCheckViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * An empty list removes all rows; notifyDataSetChanged is used because no per-item change is
     * tracked.
     */
    fun addItems(items: List<String>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    inner class TextSimpleCheckViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemTextAccessBinding = ItemTextAccessBinding.bind(view)

        fun bindView(item: String) {
            // The string is shown exactly as given, with no HTML conversion or trimming, unlike
            // TextCheckAdapter.
            binding.textView.text = item
        }
    }

}
