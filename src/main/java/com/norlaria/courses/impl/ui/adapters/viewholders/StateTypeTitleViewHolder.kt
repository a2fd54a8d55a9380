/*
 * Sets a section header's title by choosing one string resource per StateEnum value and formatting
 * the caller's already-built count string into it.
 */
package com.norlaria.courses.impl.ui.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemStateCourseTitleBinding
import com.norlaria.courses.impl.viewmodel.model.StateEnum

class StateTypeTitleViewHolder(private val binding: ItemStateCourseTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(state: StateEnum, countByState: String) = with(binding) {
        // Because this when is used as an expression, it must cover every StateEnum value, so a
        // new value needs its own branch and title string.
        tvStateCourse.text = when (state) {
            StateEnum.NO_INITIATED -> itemView.resources.getString(R.string.courses_title_state_no_initiated, countByState)
            StateEnum.IN_PROGRESS -> itemView.resources.getString(R.string.courses_title_state_in_progress, countByState)
            StateEnum.COMPLETED -> itemView.resources.getString(R.string.courses_title_state_completed, countByState)
        }
    }
}
