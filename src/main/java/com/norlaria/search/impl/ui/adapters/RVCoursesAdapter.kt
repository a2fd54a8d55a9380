/*
 * Shows course search results with a cover image, type label, name, rating and enrolled count, and
 * forwards the tapped model to onClick. addAll replaces the contents of the adapter's own mutable
 * list and redraws every row. onBindViewHolder then reads that list by position.
 */
package com.norlaria.search.impl.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlaria.base.business.ProductTypesEnum
import com.norlaria.search.R
import com.norlaria.search.databinding.ItemCourseResultBinding
import com.norlaria.search.impl.ui.models.CourseMatchModel

class RVCoursesAdapter(
    private val list: MutableList<CourseMatchModel>,
    private val onClick: (item: CourseMatchModel) -> Unit
) : RecyclerView.Adapter<RVCoursesAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_course_result, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        holder.bind(list[position])
    }

    fun addAll(list: List<CourseMatchModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class CustomViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        private val binding = ItemCourseResultBinding.bind(viewItem)

        fun bind(item: CourseMatchModel) {
            // Glide loads the cover asynchronously, tied to the item view's context, and scales it
            // to fill the view with centerCrop.
            Glide.with(itemView.context).load(item.image)
                .centerCrop().into(binding.imageView)

            // The label is chosen by comparing item.type with the id of each ProductTypesEnum
            // entry. Only the course and specialization ids set a text.
            when (item.type) {
                ProductTypesEnum.TYPE_COURSE.id -> binding.typeTextView.text = "Curso"
                ProductTypesEnum.TYPE_SPECIALIZATION.id -> binding.typeTextView.text = "Especialización"
            }

            binding.courseTextView.text = item.name
            binding.rankingTextView.text = item.rating
            // The count is converted with toString because the text property takes a CharSequence.
            binding.studentsTextView.text = item.enrolledStudents.toString()

            itemView.setOnClickListener {
                onClick(item)
            }
        }
    }
}
