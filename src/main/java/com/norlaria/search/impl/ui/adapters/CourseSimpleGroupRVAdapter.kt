/*
 * Lists course groups as rows with a type title and a nested list of at most three courses drawn
 * by CourseSimpleRVAdapter. Unlike the detail group rows, these show no result count. setItems
 * replaces the whole list and redraws it, and clear empties it. Taps on a nested course reach the
 * onClick given to this adapter.
 */
package com.norlaria.search.impl.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.search.databinding.ItemSearchCourseSimpleGroupBinding
import com.norlaria.search.impl.ui.models.CourseGroupModel
import com.norlaria.search.impl.ui.models.CourseMatchModel
import com.norlaria.search.impl.ui.util.Util

internal class CourseSimpleGroupRVAdapter(private val onClick: (CourseMatchModel) -> Unit) :
    RecyclerView.Adapter<CourseSimpleGroupRVAdapter.ViewHolder>() {

    private val list = mutableListOf<CourseGroupModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemSearchCourseSimpleGroupBinding.inflate(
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

    inner class ViewHolder(private val binding: ItemSearchCourseSimpleGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The nested adapter gets its courses through its constructor and is rebuilt on every
         * bind, so a recycled row always shows the group being bound.
         */
        fun bindView(courseGroup: CourseGroupModel) {
            with(binding) {
                // Shows at most the first three courses of the group
                rvCourses.adapter =
                    CourseSimpleRVAdapter(courseGroup.courses.take(3)) {
                        // Passes the tapped course to this adapter's onClick unchanged.
                        onClick(it)
                    }
                // Util picks the title from the group's typeId, using the row's context.
                tvType.text = Util.getCourseTypeTitle(itemView.context, courseGroup.typeId)
            }
        }
    }
}
