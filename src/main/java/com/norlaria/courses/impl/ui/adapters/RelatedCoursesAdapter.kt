/*
 * Shows related courses as cards with a banner, name, formatted duration, rating, student count
 * and final price. addItems replaces the whole list. Only a tap on the price button reports the
 * card's course through onCourseClick.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load
import com.norlaria.checkout.data.datasource.network.mapper.DurationMapper
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemRelatedCourseBinding

class RelatedCoursesAdapter(
    private val list: MutableList<Course> = mutableListOf(),
    private val onCourseClick: ((Course) -> Unit)
) : RecyclerView.Adapter<RelatedCoursesAdapter.RelatedCourseViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelatedCourseViewHolder = RelatedCourseViewHolder(parent.inflate(R.layout.item_related_course))

    override fun onBindViewHolder(holder: RelatedCourseViewHolder, position: Int) {
        holder.bindView(item = list[position])
    }

    fun addItems(relatedCourses: List<Course>){
        this.list.clear()
        this.list.addAll(relatedCourses)
        notifyDataSetChanged()
    }

    inner class RelatedCourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemRelatedCourseBinding.bind(view)
        fun bindView(item: Course) = binding.run {
            imageView.load(item.bannerUrl)
            textViewName.text = item.name
            textViewTime.text = DurationMapper.convertTimeDuration(item.duration)
            // Rating and student count are shown with toString and no further formatting.
            textViewRating.text = item.rating.toString()
            textViewStudents.text = item.studentsCount.toString()
            // When price is null the button text is set to null, which a TextView shows as empty.
            buttonPrice.text = item.price?.getFormattedFinalPrice()
            // The listener is set again on every bind, so a recycled holder reports the course it
            // currently shows.
            buttonPrice.setOnClickListener {
                onCourseClick.invoke(item)
            }
        }
    }
}
