/*
 * Shows a flat list of matched courses. Each row has a name, an image, a category and a "new" tag
 * that is shown or hidden. setItems swaps in a new list and redraws all rows, and clear empties
 * it. Each view holder sets its click listener once, when it is created. On a tap it looks up the
 * course at the holder's current position and passes it to onClick.
 */
package com.norlaria.search.impl.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.load
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.search.databinding.ItemSearchCourseDetailBinding
import com.norlaria.search.impl.ui.models.CourseMatchModel

internal class CourseDetailRVAdapter(
    private val onClick: (CourseMatchModel) -> Unit,
) : RecyclerView.Adapter<CourseDetailRVAdapter.ViewHolder>() {

    private val courses = mutableListOf<CourseMatchModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemSearchCourseDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(courses[position])
    }

    override fun getItemCount(): Int = courses.size

    fun setItems(items: List<CourseMatchModel>) {
        courses.clear()
        courses.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        courses.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemSearchCourseDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClick {
                // The position is -1 (RecyclerView.NO_POSITION) when the holder is no longer
                // bound. In that case the tap is ignored instead of indexing the list out of
                // range.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onClick(courses[bindingAdapterPosition])
                }
            }
        }

        fun bindView(course: CourseMatchModel) = binding.run {
            tvCourseName.text = course.name
            ivImage.load(course.image)
            tvCategory.text = course.category
            // Hides the tag completely, taking no space, when isNew is false.
            tvTagNew.isVisible = course.isNew
        }
    }
}
