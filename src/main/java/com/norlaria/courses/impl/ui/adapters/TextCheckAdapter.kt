/*
 * Shows a list of strings as rows with a check mark, first converting each string from HTML, and
 * lets the caller replace all rows at once through addItems.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.base.ui.utils.removeDotStart
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemTextWithCheckBinding

/**
 * The constructor list is kept by reference and is later cleared and refilled by addItems.
 */
class TextCheckAdapter(private val list: MutableList<String> = arrayListOf()) :
    RecyclerView.Adapter<TextCheckAdapter.TextCheckViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextCheckViewHolder {
        return TextCheckViewHolder(parent.inflate(R.layout.item_text_with_check, false))
    }

    override fun onBindViewHolder(holder: TextCheckViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears before adding, so calling it twice with the same items leaves a single copy, and an
     * empty list empties the adapter.
     */
    fun addItems(items: List<String>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    inner class TextCheckViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemTextWithCheckBinding = ItemTextWithCheckBinding.bind(view)

        fun bindView(item: String) {
            // Each item goes through fromHtml, then toString turns the result into a plain String
            // and drops any span styling before removeDotStart is applied.
            binding.textView.text = item.fromHtml().toString().removeDotStart()
        }
    }

}
