/*
 * Shows specialization courses with a title, an HTML-rendered description and an optional
 * learning-project section; callers replace the whole list through setItems, which triggers a full
 * rebind.
 */
package com.norlaria.landing.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.checkout.domain.entity.SpecializationCourse
import com.norlaria.landing.databinding.ItemSpecializationCourseBinding

class CourseRVAdapter : RecyclerView.Adapter<CourseRVAdapter.ViewHolder>() {

    private val list: MutableList<SpecializationCourse> = mutableListOf()

    inner class ViewHolder(private val binding: ItemSpecializationCourseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(course: SpecializationCourse) {
            binding.apply {
                tvTitle.text = course.name
                // The description always passes through fromHtml, so markup in the text is
                // rendered rather than shown literally.
                tvDescription.text = course.description.fromHtml()
                // The text is set only for courses that have a project, and the visibility step
                // below hides the group for the rest.
                if (course.learningProject != null) tvLearningProject.text =
                    course.learningProject?.let { it.fromHtml() }

                // Visibility is set on every bind in both branches, so a recycled row shows the
                // project group only when the current course has one.
                gProject.visibility =
                    if (course.learningProject != null) View.VISIBLE else View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSpecializationCourseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun setItems(items: List<SpecializationCourse>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

}
