/*
 * Lists past search entries, narrows them by a text query through Android's Filterable, and passes
 * the tapped entry's text to onClick. list holds the full set and listFiltered holds the visible
 * subset. addAll resets both, the filter rebuilds listFiltered from list, and binding and counting
 * read only listFiltered.
 */
package com.norlaria.search.impl.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.search.databinding.ItemSearchHistoryBinding
import com.norlaria.search.impl.ui.models.HistoryModel

class HistoryAdapter(
    private val list: MutableList<HistoryModel> = mutableListOf(),
    private var listFiltered: MutableList<HistoryModel> = mutableListOf(),
    private val onClick: (data: String) -> Unit
): RecyclerView.Adapter<HistoryAdapter.CustomViewHolder>(),
    Filterable {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding = ItemSearchHistoryBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return CustomViewHolder(binding.root)
    }

    fun addAll(list: List<HistoryModel>) {
        this.list.clear()
        this.list.addAll(list)
        // The visible set starts as a copy holding every given entry, so an adapter that has never
        // been filtered shows all items.
        this.listFiltered = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        holder.bind(listFiltered[position])
    }

    override fun getItemCount(): Int = listFiltered.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint counts as empty and shows the full list. Matching is a
                // case-insensitive substring test: query "KOT" keeps an entry with text "kotlin
                // tips" because both sides are lowercased.
                val query = constraint?.toString() ?: ""
                val filtered = if (query.isEmpty()) {
                    list
                } else {
                    list.filter { item ->
                        item.text.lowercase().contains(query.lowercase())
                    }.toMutableList()
                }
                return FilterResults().apply {
                    values = filtered
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // If results or their values are null, the visible list becomes empty rather than
                // the full list.
                listFiltered = (results?.values as MutableList<HistoryModel>?) ?: mutableListOf()
                notifyDataSetChanged()
            }
        }
    }

    inner class CustomViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val binding = ItemSearchHistoryBinding.bind(itemView)

        fun bind(item: HistoryModel){
            itemView.tag = item

            binding.tvHistorySearch.text = item.text

            // The listener is replaced on every bind, so a recycled row reports the text of the
            // item it now shows.
            itemView.setOnClickListener {
                onClick(item.text)
            }
        }
    }

}
