/*
 * Shows a filterable list of category checkboxes in a RecyclerView and lets the user toggle them.
 * The adapter keeps two lists. `list` holds every category given to addItems, and `listFiltered`
 * holds what is on screen. Binding, item count and clicks all read `listFiltered`. getFilter
 * narrows `listFiltered` by name and rebinds, while a click flips isChecked on the model itself,
 * repaints the row and passes the model to clickItem.
 */
package com.norlaria.auth.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.auth.R
import com.norlaria.auth.databinding.ItemCategoryBinding
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.courses.impl.viewmodel.model.CategoryModel

/**
 * Both lists hold the same model objects, so a checked state set while a filter is active is still
 * set in `list` once the filter is cleared.
 */
class CategoriesAdapter(var list: MutableList<CategoryModel> = mutableListOf(),
                          var listFiltered : MutableList<CategoryModel> = mutableListOf(),
                          val clickItem: (model: CategoryModel) -> Unit
) :
    RecyclerView.Adapter<CategoriesAdapter.CategoriesVH>(),
    Filterable {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesVH {
        return CategoriesVH(parent.inflate(R.layout.item_category)){model->
            clickItem(model)
        }
    }

    override fun onBindViewHolder(holder: CategoriesVH, position: Int) {
        holder.bindView(listFiltered[position])
    }

    override fun getItemCount(): Int = listFiltered.size

    /**
     * Replaces both lists' contents with the given categories and redraws every row, so the full
     * set is shown until the filter runs again.
     */
    fun addItems(list: List<CategoryModel>){
        this.list.clear()
        this.listFiltered.clear()
        this.list.addAll(list)
        this.listFiltered.addAll(list)
        notifyDataSetChanged()
    }

    inner class CategoriesVH(
        itemView: View,
        val listener:(CategoryModel)->Unit
    ) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private val binding: ItemCategoryBinding = ItemCategoryBinding.bind(itemView)
        private val context = itemView.context

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The row is repainted before the model changes, so it updates without a rebind. The
         * listener gets the model already holding its new state, e.g. an unchecked category
         * arrives with isChecked true.
         */
        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val model = listFiltered[position]
            if(model.isChecked){
                paintViewByChecked(false)
                model.isChecked = false
            }else{
                paintViewByChecked(true)
                model.isChecked = true

            }
            listener(model)
        }

        fun bindView(category: CategoryModel){
            binding.cbCategory.text = category.name.trim()
            paintViewByChecked(category.isChecked)
        }

        /**
         * The checkbox state and the text colour always change together: white text when checked,
         * the hint colour when unchecked.
         */
        private fun paintViewByChecked(isChecked: Boolean){
            if(isChecked) {
                binding.cbCategory.isChecked = true
                binding.cbCategory.setTextColor(context.getColorCompat(com.norlaria.base.R.color.white))
            }else{
                binding.cbCategory.isChecked = false
                binding.cbCategory.setTextColor(context.getColorCompat(com.norlaria.base.R.color.hintSearchColor))
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A null or empty constraint puts back the full list. Otherwise a new list is built;
             * for example, the query "art" becomes "ART" and keeps a category named "ARTES".
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                val query = constraint?.toString() ?: ""
                val filtered = if (query.isEmpty()) {
                    list.toMutableList()
                } else {
                    // Names are matched against the upper-cased query, ignoring case
                    list.filter {
                        it.name.contains(query.uppercase(), true)
                    }.toMutableList()
                }
                return FilterResults().apply {
                    values = filtered
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A missing result value leaves an empty list, so no rows are shown. Otherwise the
                // list built in performFiltering is shown.
                listFiltered = if (results?.values == null) {
                    mutableListOf()
                } else {
                    results.values as MutableList<CategoryModel>
                }
                notifyDataSetChanged()
            }
        }
    }
}
