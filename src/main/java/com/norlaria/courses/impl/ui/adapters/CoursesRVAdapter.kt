/*
 * Shows one flat list of courses in which some entries act as section titles instead of course
 * cards. getItemViewType reads each model's header flag, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then branches on the holder's class: title rows get an
 * enrollment state and a course count, and other rows get the whole model. The list is only ever
 * replaced as a whole, through addAll.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.courses.databinding.ItemCourseSpecializationBinding
import com.norlaria.courses.databinding.ItemStateCourseTitleBinding
import com.norlaria.courses.impl.ui.adapters.viewholders.CourseViewHolder
import com.norlaria.courses.impl.ui.adapters.viewholders.StateTypeTitleViewHolder
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.HeaderStateEnum
import com.norlaria.courses.impl.viewmodel.model.StateEnum

class CoursesRVAdapter(
    val list: MutableList<CourseModel> = mutableListOf(),
    private val onClickWatch: (CourseModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_COURSE = 1
        private const val VIEW_TYPE_COURSE_STATE = 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Any unknown view type falls back to the course card layout, so every position still gets
        // a holder.
        return when (viewType) {
            VIEW_TYPE_COURSE_STATE -> {
                val binding = ItemStateCourseTitleBinding.inflate(inflater, parent, false)
                StateTypeTitleViewHolder(binding)
            }

            VIEW_TYPE_COURSE -> {
                val binding = ItemCourseSpecializationBinding.inflate(inflater, parent, false)
                CourseViewHolder(binding, onClickWatch)
            }

            else -> {
                val binding = ItemCourseSpecializationBinding.inflate(inflater, parent, false)
                CourseViewHolder(binding, onClickWatch)
            }
        }
    }

    /**
     * Replaces the shown courses rather than appending to them. notifyDataSetChanged rebinds every
     * row, since no per-item change is computed.
     */
    fun addAll(list: List<CourseModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        if (holder is CourseViewHolder) {
            holder.bindView(model)
        } else if (holder is StateTypeTitleViewHolder) {
            // A title row whose model has no enrollment is shown as NO_INITIATED.
            val state: StateEnum = model.enrollment?.state ?: StateEnum.NO_INITIATED
            val countCourses = model.typeForViewModel?.count.toString()
            holder.bindView(
                state,
                countCourses
            )
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        // A row is a title only when headerStateEnum equals TITLE. If typeForViewModel or its
        // header is null, the comparison yields null rather than true, so the row becomes
        // VIEW_TYPE_COURSE.
        return if (item.typeForViewModel?.headerStateEnum?.equals(HeaderStateEnum.TITLE) == true) {
            VIEW_TYPE_COURSE_STATE
        } else {
            VIEW_TYPE_COURSE
        }
    }
}
