/*
 * Lists course groups. Each row shows a type title, the group's total result count and a nested
 * list of at most five courses drawn by CourseDetailRVAdapter. setItems replaces the whole list
 * and redraws every row, and clear empties it. Taps on a nested course are passed straight to the
 * onClick given to this adapter.
 */
package com.norlaria.search.impl.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.search.databinding.ItemSearchCourseDetailGroupBinding
import com.norlaria.search.impl.ui.models.CourseGroupModel
import com.norlaria.search.impl.ui.models.CourseMatchModel
import com.norlaria.search.impl.ui.util.Util

internal class CourseDetailGroupRVAdapter(private val onClick: (CourseMatchModel) -> Unit) :
    RecyclerView.Adapter<CourseDetailGroupRVAdapter.ViewHolder>() {

    /**
     * Belongs to the adapter. setItems copies the given items into it, so later changes to the
     * caller's list do not show here.
     */
    private val list = mutableListOf<CourseGroupModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemSearchCourseDetailGroupBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun setItems(items: List<CourseGroupModel>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemSearchCourseDetailGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(courseGroup: CourseGroupModel) {
            with(binding) {
                // Shows at most the first five courses of the group
                rvCourses.adapter =
                    CourseDetailRVAdapter { onClick(it) }.also {
                        // Each bind builds a fresh nested adapter, so a recycled row never keeps
                        // the courses of the group it showed before.
                        it.setItems(courseGroup.courses.take(5))
                    }
                tvType.text = Util.getCourseTypeTitle(itemView.context, courseGroup.typeId)
                // Puts the count in parentheses, so a total of 12 shows as "(12)".
                tvTotalResults.text = "(${courseGroup.totalResults})"
            }
        }
    }
}
