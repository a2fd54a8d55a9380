/*
 * Shows categories as rows of icon and name and reports a tapped row's CategoryModel to an
 * optional listener. addCategories swaps in a new list and redraws everything. Each bind sets the
 * click handler again, so a recycled row always reports the category it currently shows.
 */
package com.norlaria.awards.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.R
import com.norlaria.awards.databinding.ItemCategoryDialogBinding
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load
import com.norlaria.courses.impl.viewmodel.model.CategoryModel

class RVCategoryAdapter(
    private val categories: MutableList<CategoryModel> = mutableListOf(),
    private val categoryListener: ((CategoryModel) -> Unit)? = null
) : RecyclerView.Adapter<RVCategoryAdapter.CategoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(parent.inflate(R.layout.item_category_dialog))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount(): Int = categories.size


    /**
     * An empty input clears the backing list and leaves the view with no rows.
     */
    fun addCategories(categories: List<CategoryModel>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemCategoryDialogBinding.bind(itemView)

        fun bind(category: CategoryModel) {
            binding.apply {
                // A null icon skips the load and clears the image view.
                val icon = category.icon
                if (icon != null) categoryImageView.load(icon) else categoryImageView.setImageDrawable(null)
                categoryTextView.text = category.name
            }

            // With no listener given, taps on a row are ignored.
            itemView.setOnClickListener {
                categoryListener?.invoke(category)
            }
        }
    }
}
