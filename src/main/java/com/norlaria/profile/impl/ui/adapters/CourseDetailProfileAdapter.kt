/*
 * Shows a fixed list of courses, binding each row to its category name and course name. The list
 * is given at construction and has no update methods, so CoursesProfileAdapter builds a new one
 * for each section it binds.
 */
package com.norlaria.profile.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.profile.R
import com.norlaria.profile.databinding.ItemCourseDetailBinding
import com.norlaria.profile.impl.viewmodel.model.CourseProfileModel

class CourseDetailProfileAdapter(
    private val list: List<CourseProfileModel> = emptyList()
) : RecyclerView.Adapter<CourseDetailProfileAdapter.CourseDetailProfileVH>() {
    /**
     * Only one row type exists, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseDetailProfileVH {
        return CourseDetailProfileVH(parent.inflate(R.layout.item_course_detail))
    }

    override fun onBindViewHolder(holder: CourseDetailProfileVH, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class CourseDetailProfileVH(itemView: View): RecyclerView.ViewHolder(itemView){
        private val binding = ItemCourseDetailBinding.bind(itemView)
        fun bindView(model: CourseProfileModel){
            with(binding){
                tvCategory.text = model.category.name
                tvCourse.text = model.name
            }
        }
    }
}
