/*
 * Shows categories as clickable rows in a dark dialog list and sends the tapped category to an
 * optional callback. The adapter owns its mutable list. Callers replace its whole contents through
 * addCategories, which redraws every row.
 */
package com.norlaria.fullpass.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load
import com.norlaria.courses.impl.viewmodel.model.CategoryModel
import com.norlaria.fullpass.R
import com.norlaria.fullpass.databinding.ItemCategoryDialogDarkBinding

class RVCategoryDarkAdapter(
    private val categories: MutableList<CategoryModel> = mutableListOf(),
    private val categoryListener: ((CategoryModel) -> Unit)? = null
) :
    RecyclerView.Adapter<RVCategoryDarkAdapter.CategoryViewHolder>() {

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemCategoryDialogDarkBinding.bind(itemView)

        fun bind(category: CategoryModel) {
            binding.run {
                val icon = category.icon
                // A null icon clears categoryImageView.
                if (icon != null)
                    categoryImageView.load(icon)
                else
                    categoryImageView.setImageDrawable(null)
                categoryTextView.text = category.name
                // The listener is set again on every bind, so a recycled row reports the category
                // it shows now. With no categoryListener, a tap does nothing.
                itemView.setOnClickListener {
                    categoryListener?.invoke(category)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(parent.inflate(R.layout.item_category_dialog_dark))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * The owned list is cleared before the new items are copied in, so passing an empty list
     * empties the dialog.
     */
    fun addCategories(categories: List<CategoryModel>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

}
