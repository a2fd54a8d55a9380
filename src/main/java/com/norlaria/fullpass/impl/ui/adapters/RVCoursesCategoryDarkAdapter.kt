/*
 * Lists course categories as numbered rows and supports paged loading with a placeholder row drawn
 * as a progress spinner. The caller shows the spinner with addLoading, then calls addMoreAll,
 * which drops the placeholder and appends the next page. addAll and clear reset the list. While
 * isLoaderVisible is true, the last list entry is the placeholder and not a real category.
 */
package com.norlaria.fullpass.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.adapters.viewholders.ProgressViewHolder
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.courses.impl.viewmodel.model.search.CategorySmallModel
import com.norlaria.fullpass.R
import com.norlaria.fullpass.databinding.ItemCategoryCoursesDialogDarkBinding

class RVCoursesCategoryDarkAdapter(
    private val list: MutableList<CategorySmallModel> = mutableListOf(),
    private var isLoaderVisible: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 2
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemCategoryCoursesDialogDarkBinding.bind(itemView)

        fun bind(category: CategorySmallModel) {

            binding.run {

                // Numbering is the adapter position plus one, so the first row reads "1. "
                // followed by its name.
                courseTextView.text = "${(absoluteAdapterPosition + 1)}. ${category.name}"

            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            ViewHolder(parent.inflate(R.layout.item_category_courses_dialog_dark))
        } else {
            ProgressViewHolder(parent.inflate(com.norlaria.base.R.layout.item_loader))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // Only the last position is the loader; for example, with three real items plus the
            // placeholder, position 3 is VIEW_TYPE_LOADING.
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress rows are not bound; only real categories get text.
        if (holder is ViewHolder) {
            holder.bind(list[position])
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

    fun addMoreAll(list: List<CategorySmallModel>) {
        removeLoading()
        // itemCount is read after the placeholder is removed, so the new rows start where it was:
        // with 5 real items, the inserted range starts at 5.
        val startPosition = itemCount
        this.list.addAll(list)
        notifyItemRangeInserted(startPosition, list.size)
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        list.add(CategorySmallModel())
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

}
