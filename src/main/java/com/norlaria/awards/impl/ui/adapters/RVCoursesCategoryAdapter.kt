/*
 * Shows category names in a RecyclerView, numbered by position, with an optional spinner row at
 * the end for paging. addAll and clear replace the whole list. addLoading appends a placeholder
 * model for the spinner and sets isLoaderVisible. addMoreAll removes that placeholder before
 * appending the next page, so a caller pairs addLoading with the next addMoreAll.
 */
package com.norlaria.awards.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.R
import com.norlaria.awards.databinding.ItemCategoryCoursesDialogBinding
import com.norlaria.base.ui.adapters.viewholders.ProgressViewHolder
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.courses.impl.viewmodel.model.search.CategorySmallModel

class RVCoursesCategoryAdapter(private val list: MutableList<CategorySmallModel> = mutableListOf(), private var isLoaderVisible: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> ViewHolder(parent.inflate(R.layout.item_category_courses_dialog))
            else -> ProgressViewHolder(parent.inflate(com.norlaria.base.R.layout.item_loader)) //VIEW_TYPE_LOADING
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // While the placeholder is present, only the last slot is a loading row; for example,
            // 5 categories plus the placeholder give size 6, and position 5 shows the spinner.
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL // SIN loader, todos son normales
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress holders match no branch, so they are never bound.
        when (holder) {
            is RVCoursesCategoryAdapter.ViewHolder -> holder.bind(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun addAll(data: List<CategorySmallModel>) {
        isLoaderVisible = false
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun addMoreAll(list: MutableList<CategorySmallModel>) {
        removeLoading()
        // This is read after the placeholder is removed, so with 5 real rows a 3-item page is
        // reported as inserted at positions 5 through 7.
        val lastPosition = itemCount
        this.list.addAll(list)
        notifyItemRangeInserted(lastPosition, list.size)
    }

    fun clear() {
        isLoaderVisible = false
        list.clear()
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        this.list.add(CategorySmallModel())
        notifyItemInserted(list.size - 1)
    }

    private fun removeLoading() {
        if (isLoaderVisible) {
            isLoaderVisible = false
            val position = list.size - 1
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemCategoryCoursesDialogBinding.bind(itemView)

        fun bind(category: CategorySmallModel) {
            // absoluteAdapterPosition starts at zero, so the first row reads "1. name".
            binding.courseTextView.text = "${absoluteAdapterPosition + 1}. ${category.name}"
        }
    }
}
