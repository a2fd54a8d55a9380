/*
 * Shows a fixed, read-only list of courses, each row showing its category name in capitals and the
 * course name. Tapping a row passes the course's slug to the optional clickCourseDetail callback.
 */
package com.norlaria.profile.impl.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.profile.R
import com.norlaria.profile.databinding.ItemNewCourseDetailBinding
import com.norlaria.profile.impl.viewmodel.model.Course

class NewCourseDetailAdapter(
    private val list: List<Course> = emptyList(),
    private val clickCourseDetail: ((id: String) -> Unit)? = null
) : RecyclerView.Adapter<NewCourseDetailAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CustomViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_new_course_detail, parent, false)
    )

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = list[position]
        holder.bindView(item)
    }

    override fun getItemCount(): Int = list.size

    inner class CustomViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        private val binding = ItemNewCourseDetailBinding.bind(itemView)

        fun bindView(model: Course) {
            with(binding){
                // uppercase() uses Locale.ROOT, so a category named "diseño" shows as "DISEÑO"
                // whatever the device locale.
                tvCategory.text = model.category.name.uppercase()
                tvCourse.text = model.name

                itemView.setOnClickListener {
                    // The slug, not a numeric id, is what the callback receives; with no callback
                    // the tap does nothing.
                    clickCourseDetail?.invoke(model.slug)
                }
            }
        }
    }
}
