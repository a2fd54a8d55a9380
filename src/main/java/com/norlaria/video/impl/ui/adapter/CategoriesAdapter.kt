/*
 * Shows a list of video categories as checkable rows and lets the user tick at most three of them.
 * When a row is bound, its view takes the category's id as its view id. The click handler uses
 * that id to find the category in the shared list and flips its check flag in place. addAll
 * replaces the whole list, and getCategoriesSelected reads the current check flags back out.
 */
package com.norlaria.video.impl.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.video.R
import com.norlaria.video.databinding.ItemOptionCategoryVideoBinding
import com.norlaria.video.impl.viewmodel.model.CategoryVideoModel

class CategoriesAdapter(
    private val list: MutableList<CategoryVideoModel> = mutableListOf()
) : RecyclerView.Adapter<CategoriesAdapter.CategoryVH>() {

    companion object {
        /**
         * This is the cap on checked categories. With three already checked, tapping a fourth
         * unchecked row leaves it unchecked.
         */
        private const val MAX_ITEMS_SELECTED = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryVH =
        CategoryVH(LayoutInflater.from(parent.context).inflate(R.layout.item_option_category_video, parent, false))

    override fun onBindViewHolder(holder: CategoryVH, position: Int) {
        val category = list[position]
        holder.bindView(category)
    }

    /**
     * Replaces the contents rather than appending, so selection state comes only from the check
     * flags of the models passed in.
     */
    fun addAll(list: List<CategoryVideoModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun getCategoriesSelected(): List<CategoryVideoModel> =
        list.filter {
            it.check
        }

    override fun getItemCount(): Int = list.size

    inner class CategoryVH(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private val binding: ItemOptionCategoryVideoBinding = ItemOptionCategoryVideoBinding.bind(itemView)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(rb: View?) {
            // Matches on the view id set in bindView, so category ids must be unique for the
            // tapped row to toggle the right model.
            val categoryVideoClicked = list.find { rb != null && it.id == rb.id }
            categoryVideoClicked?.let { category ->
                if (category.check) {
                    category.check = false
                } else {
                    // Counts the checked items at click time, so unchecking one frees a slot for
                    // another.
                    val categoriesSelected = list.filter { it.check }
                    if (categoriesSelected.size < MAX_ITEMS_SELECTED)
                        category.check = true

                }
            }
            // Redraws only the tapped row, even when the limit blocked the change.
            notifyItemChanged(absoluteAdapterPosition)
        }

        fun bindView(categoryVideoModel: CategoryVideoModel) {
            itemView.id = categoryVideoModel.id
            binding.ivCheck.setImageResource(if (categoryVideoModel.check) com.norlaria.base.R.drawable.cb_gradient_check_on else com.norlaria.base.R.drawable.cb_check_off)
            binding.tvText.text = categoryVideoModel.name
        }
    }
}
