/*
 * Shows a list of course modules, each row with a module number, title, description, lesson count
 * and a collapsible nested list of its lessons. setItems replaces the whole backing list and
 * redraws every row. onBindViewHolder hands the module at each position to bindView, which fills
 * the row, wires the expand toggle and gives the inner list a new ClassesRVAdapter for that
 * module's lessons.
 */
package com.norlaria.landing.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.extensions.setHtmlOrHide
import com.norlaria.checkout.domain.entity.CourseModule
import com.norlaria.landing.R
import com.norlaria.landing.databinding.ItemCourseModuleBinding

class ModuleRVAdapter : RecyclerView.Adapter<ModuleRVAdapter.CourseModulesViewHolder>() {

    private val list = mutableListOf<CourseModule>()

    inner class CourseModulesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemCourseModuleBinding.bind(view)

        // Expanded state belongs to this holder, not to a module, so bindView resets it and
        // llClasses visibility to collapsed when the holder is rebound to another module.
        private var classesExpanded: Boolean = false

        fun bindView(module: CourseModule) {
            binding.apply {
                tvModuleNumber.text =
                    itemView.resources.getString(com.norlaria.base.R.string.module_number, bindingAdapterPosition + 1)
                tvTitle.text = module.name
                tvDescription.setHtmlOrHide(module.description)
                tvTotalClasses.text =
                    itemView.resources.getString(com.norlaria.base.R.string.total_classes, module.totalLessons)
                classesExpanded = false
                ibShowClasses.rotation = 0f
                llClasses.gone()



                // Each tap flips the state: the arrow turns 180 degrees and the lessons show, or
                // it goes back to 0 and the lessons hide.
                ibShowClasses.setOnClick {
                    if (classesExpanded) {
                        ibShowClasses.rotation = 0f
                        llClasses.gone()
                        classesExpanded = false
                    } else {
                        ibShowClasses.rotation = 180f
                        llClasses.visible()
                        classesExpanded = true
                    }
                }

                rvClasses.layoutManager = LinearLayoutManager(rvClasses.context)
                // With nested scrolling off, scroll gestures are left to the enclosing scrolling
                // parent rather than this inner list.
                rvClasses.isNestedScrollingEnabled = false
                // Holders are reused, so scroll listeners attached to this inner list in an
                // earlier bind are removed before it gets a new adapter.
                rvClasses.clearOnScrollListeners()
                rvClasses.adapter = ClassesRVAdapter(module.lessons)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CourseModulesViewHolder(
            parent.inflate(R.layout.item_course_module)
        )

    override fun onBindViewHolder(holder: CourseModulesViewHolder, position: Int) =
        holder.bindView(list[position])

    override fun getItemCount(): Int = list.size

    /**
     * Copies the items into the owned list, so later changes to the caller's list do not reach the
     * adapter; an empty list gives no rows.
     */
    fun setItems(items: List<CourseModule>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }
}
