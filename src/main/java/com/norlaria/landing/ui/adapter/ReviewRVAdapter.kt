/*
 * Shows student reviews, each row with the course name, the student's full name, the HTML comment
 * as styled text, the rating as stars and as a number, and a circular photo. setItems swaps in a
 * new list and redraws all rows.
 */
package com.norlaria.landing.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.R
import com.norlaria.base.ui.extensions.loadCircle
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.landing.databinding.ItemReviewBinding
import com.norlaria.landing.domain.entity.Review

class ReviewRVAdapter :
    RecyclerView.Adapter<ReviewRVAdapter.ViewHolder>() {

    private val list = mutableListOf<Review>()

    inner class ViewHolder(private val binding: ItemReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(review: Review) {
            binding.apply {
                tvCourseName.text = review.courseName
                tvStudentName.text = "${review.studentFirstName} ${review.studentLastName}"
                tvReview.text = review.comment.fromHtml()
                ratingBar.rating = review.rating.toFloat()
                // If the rating has a fraction, toInt drops it: 4.5 shows as "4" while the bar
                // above shows four and a half stars.
                tvRating.text = review.rating.toInt().toString()
                // Setting the placeholder when there is no picture replaces whatever image a
                // reused holder still shows from an earlier review.
                if (review.studentPic != null)
                    ivPicture.loadCircle(review.studentPic)
                else
                    ivPicture.setImageResource(R.drawable.ic_placeholder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bindItem(list[position])

    override fun getItemCount(): Int = list.size

    /**
     * Clears and refills the owned list, then notifyDataSetChanged rebinds every visible row,
     * since no per-item change is computed.
     */
    fun setItems(items: List<Review>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }
}
