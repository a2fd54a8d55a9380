/*
 * Shows collapsible course sections, each a header with an arrow above a nested list rendered by
 * NewCourseDetailAdapter. The expanded state lives in each model's showCourses flag, which header
 * taps toggle, so a recycled holder restores the right state on rebind. Course taps in any nested
 * list are forwarded to clickCourseDetail.
 */
package com.norlaria.profile.impl.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.R
import com.norlaria.profile.databinding.ItemNewCourseBinding
import com.norlaria.profile.impl.viewmodel.model.NewCourseSectionModel

class NewCoursesAdapter(
    private val list: MutableList<NewCourseSectionModel>,
    internal val clickCourseDetail: ((id: String) -> Unit)? = null
) : RecyclerView.Adapter<NewCoursesAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CustomViewHolder(
        ItemNewCourseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
    )

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = list[position]
        holder.bindView(item)
    }

    override fun getItemCount(): Int = list.size

    inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemNewCourseBinding.bind(itemView)

        fun bindView(model: NewCourseSectionModel) {

            with(binding){
                tvSeccion.text = model.name
                // A fresh nested adapter is built on every bind; the wrapping lambda lets the
                // outer callback stay null.
                rvCourses.adapter = NewCourseDetailAdapter(model.courses){
                    clickCourseDetail?.invoke(it)
                }

                // State is reapplied from the model on each bind because holders are reused across
                // sections.
                rvCourses.isVisible = model.showCourses

                ivArrow.setImageResource(if(model.showCourses) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)

                clHeaderSeccion.setOnClickListener {
                    // The flag is flipped on the model object itself and the views are updated
                    // directly, without notifying the adapter.
                    model.showCourses = !model.showCourses
                    if(model.showCourses){
                        ivArrow.setImageResource(R.drawable.ic_arrow_up)
                        rvCourses.isVisible = model.showCourses
                    }
                    else{
                        ivArrow.setImageResource(R.drawable.ic_arrow_down)
                        rvCourses.isGone = true
                    }
                    // The toggled model is stored back at the holder's current position in the
                    // backing list.
                    list[absoluteAdapterPosition] = model
                }
            }
        }
    }
}
