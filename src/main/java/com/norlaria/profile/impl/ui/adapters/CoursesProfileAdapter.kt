/*
 * Lists course sections as collapsible rows, each holding a nested RecyclerView of that section's
 * courses. The expanded state lives in each model's mutable showCourses field. Binding reads that
 * field and a header tap flips it, so the state survives when rows are recycled and rebound.
 */
package com.norlaria.profile.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.profile.R
import com.norlaria.profile.databinding.ItemCourseProfileBinding
import com.norlaria.profile.impl.viewmodel.model.CourseSectionModel

class CoursesProfileAdapter(
    private val list: MutableList<CourseSectionModel> = mutableListOf()
) : RecyclerView.Adapter<CoursesProfileAdapter.CoursesProfileVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoursesProfileVH {
        return CoursesProfileVH(parent.inflate(R.layout.item_course_profile))
    }

    override fun onBindViewHolder(holder: CoursesProfileVH, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class CoursesProfileVH(itemView: View): RecyclerView.ViewHolder(itemView){
        private val binding = ItemCourseProfileBinding.bind(itemView)
        fun bindView(model: CourseSectionModel){
            with(binding){
                tvSeccion.text = model.name
                // A fresh adapter is made on every bind, since a recycled row may now show another
                // section.
                rvCourses.adapter = CourseDetailProfileAdapter(model.courses)
                // Visibility and arrow come from the model on each bind, so a reused view doesn't
                // keep the previous section's look.
                rvCourses.isVisible = model.showCourses
                ivArrow.setImageResource(if (model.showCourses) com.norlaria.base.R.drawable.ic_arrow_up else com.norlaria.base.R.drawable.ic_arrow_down)

                clHeaderSeccion.setOnClickListener {
                    // The tap updates the views directly without a notify call, so only this row
                    // changes.
                    model.showCourses = !model.showCourses
                    if (model.showCourses) {
                        ivArrow.setImageResource(com.norlaria.base.R.drawable.ic_arrow_up)
                        rvCourses.visibility = View.VISIBLE
                    } else {
                        ivArrow.setImageResource(com.norlaria.base.R.drawable.ic_arrow_down)
                        rvCourses.gone()
                    }
                    // This writes the same model back at the row's current position, because the
                    // toggle already changed it in place.
                    list[absoluteAdapterPosition] = model
                }
            }
        }
    }

    fun addAll(list: List<CourseSectionModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
