/*
 * Shows a fixed list of matched courses by name and reports taps through onClick. The list is
 * given at construction and never changes, so counting, binding and clicks all index the same
 * positions. Each holder installs its click listener once and looks up the course from its current
 * position at tap time.
 */
package com.norlaria.search.impl.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.search.databinding.ItemSearchCourseSimpleBinding
import com.norlaria.search.impl.ui.models.CourseMatchModel

class CourseSimpleRVAdapter(
    private val courses: List<CourseMatchModel>,
    private val onClick: (course: CourseMatchModel) -> Unit
): RecyclerView.Adapter<CourseSimpleRVAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemSearchCourseSimpleBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClick {
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is not
                // tied to an item, for example during removal, and indexing courses with it would
                // throw.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onClick(courses[bindingAdapterPosition])
                }
            }
        }

        fun bindView(course: CourseMatchModel){
            binding.tvCourseName.text = course.name
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemSearchCourseSimpleBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(courses[position])
    }

    override fun getItemCount(): Int = courses.size
}
