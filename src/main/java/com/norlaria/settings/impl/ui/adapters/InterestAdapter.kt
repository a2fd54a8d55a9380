/*
 * Shows interest models as checkable rows that can be narrowed by a search text. The full list
 * holds every item, while listFiltered holds the rows on screen, and binding, counting and click
 * lookups all index listFiltered. Both lists hold the same model objects, so toggling isChecked on
 * a visible row also changes it in the full list and survives a new filter.
 */
package com.norlaria.settings.impl.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.settings.R
import com.norlaria.settings.databinding.ItemInterestBinding
import com.norlaria.settings.impl.viewmodel.model.InterestModel

class InterestAdapter(
    var list: MutableList<InterestModel> = mutableListOf(),
    var listFiltered: MutableList<InterestModel> = mutableListOf(),
    val clickItem: (InterestModel) -> Unit
) : RecyclerView.Adapter<InterestAdapter.InterestVH>(), Filterable {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestVH {
        // Each holder flips isChecked and repaints itself first, then forwards the model to
        // clickItem.
        return InterestVH(parent.inflate(R.layout.item_interest)){
            clickItem(it)
        }
    }

    override fun onBindViewHolder(holder: InterestVH, position: Int) {
        holder.bindView(listFiltered[position])
    }

    override fun getItemCount() = listFiltered.size

    /**
     * Replaces the contents of both lists with the same items, so new data always starts
     * unfiltered, then redraws every row.
     */
    fun addItems(list: List<InterestModel>) {
        this.list.clear()
        this.listFiltered.clear()
        this.list.addAll(list)
        this.listFiltered.addAll(list)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charSearch = constraint?.toString() ?: ""
                // A null or empty constraint shows everything by using a copy of list.
                val filtered = if (charSearch.isEmpty()) {
                    list.toMutableList()
                } else {
                    // For the query "ro" the search text becomes "RO", so names "ROCK" and "Rock"
                    // both match.
                    val resultList = mutableListOf<InterestModel>()
                    // Names are matched ignoring case against the upper-cased query
                    for (row in list) {
                        if (row.name.contains(charSearch.uppercase(), true)) {
                            resultList.add(row)
                        }
                    }
                    resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val values = results?.values
                // Runs on the UI thread after performFiltering; a missing result empties the
                // visible rows instead of keeping the old ones.
                listFiltered = if (values == null) mutableListOf() else values as MutableList<InterestModel>
                notifyDataSetChanged()
            }
        }
    }

    inner class InterestVH(itemView: View, val listener: (InterestModel) -> Unit) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val binding = ItemInterestBinding.bind(itemView)
        private val context = itemView.context

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // The adapter position indexes listFiltered, so the toggled model is the one on screen
            // even while a filter is active.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val interestModel = listFiltered[position]
            if (interestModel.isChecked){
                paintViewByChecked(false)
                interestModel.isChecked = false
            }else{
                paintViewByChecked(true)
                interestModel.isChecked = true
            }
            listener(interestModel)
        }

        fun bindView(category: InterestModel) {
            binding.cbInterest.text = category.name.trim()
            paintViewByChecked(category.isChecked)
        }

        /**
         * Checked rows get white text and unchecked rows the hint colour, keeping the checkbox and
         * its text colour in step.
         */
        private fun paintViewByChecked(isChecked: Boolean){
            if (isChecked){
                binding.cbInterest.isChecked = true
                binding.cbInterest.setTextColor(context.getColorCompat(com.norlaria.base.R.color.white))
            }else{
                binding.cbInterest.isChecked = false
                binding.cbInterest.setTextColor(context.getColorCompat(com.norlaria.base.R.color.hintSearchColor))
            }
        }
    }
}
