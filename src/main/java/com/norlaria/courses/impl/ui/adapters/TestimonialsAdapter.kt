/*
 * Lists course reviews in a RecyclerView with support for loading further pages. addAll replaces
 * the content, and addLoading appends an empty review that getItemViewType draws as a progress
 * row. addMore removes that row before appending the next page. isLoaderVisible is the state these
 * methods share, and while it is true the last list position is treated as the loader.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.norlaria.base.R
import com.norlaria.base.ui.adapters.viewholders.ProgressViewHolder
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.courses.databinding.ItemTestimonialBinding
import com.norlaria.courses.impl.data.response.CourseReviewsResponse

class TestimonialsAdapter(private val list: MutableList<CourseReviewsResponse> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 2
    }

    /**
     * True while the last list element is the empty review appended by addLoading.
     */
    private var isLoaderVisible: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL ->
            TestimonialsViewHolder(parent.inflate(com.norlaria.courses.R.layout.item_testimonial, false))
            VIEW_TYPE_LOADING ->
            ProgressViewHolder(parent.inflate(com.norlaria.base.R.layout.item_loader, false))
            else -> {
                // getItemViewType only ever returns the two known types, so any other value is
                // rejected here.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loader row has its own empty element in the list, so indexing is valid for every
        // position; ProgressViewHolder needs no data and is skipped by the when.
        val element = list[position]
        when (holder) {
            is TestimonialsViewHolder -> {
                holder.bindView(element)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return if(isLoaderVisible){
            if(position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        }else{
            VIEW_TYPE_NORMAL
        }
    }

    fun addAll(list: List<CourseReviewsResponse>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    
    fun addMore(list: List<CourseReviewsResponse>) {
        // The loader has to go first so the new page is appended after the real reviews rather
        // than after the empty one.
        removeLoading()

        // Measured after removeLoading, so with 10 reviews plus a loader the count drops to 10,
        // and a page of 5 is announced as inserted at positions 10 to 14.
        val position: Int = itemCount
        this.list.addAll(list)
        notifyItemRangeInserted(position, list.size)
    }

    fun addLoading() {
        isLoaderVisible = true
        // An empty item stands in for the loader row at the end of the list
        list.add(CourseReviewsResponse())
        notifyItemInserted(list.size - 1)
    }

    private fun removeLoading() {
        // Does nothing when no loader was added, so addMore works with or without a preceding
        // addLoading.
        if(isLoaderVisible) {
            isLoaderVisible = false
            // addLoading appended the empty review, so it is expected at the last index.
            val position = list.size - 1
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    inner class TestimonialsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ItemTestimonialBinding = ItemTestimonialBinding.bind(view)

        fun bindView(courseReview: CourseReviewsResponse) {
            with(binding) {
                // A missing or empty photo falls back to loading the placeholder drawable itself,
                // still circle-cropped, so every row shows the same round image shape.
                if (!courseReview.student.user.photo.isNullOrEmpty()) {
                    val view: ImageView = imageView
                    val loader = Coil.imageLoader(view.context)
                    val builder = ImageRequest.Builder(view.context)
                        .data(courseReview.student.user.photo)
                        .target(view)
                    builder.transformations(CircleCropTransformation())
                    builder.crossfade(true)
                    // The same placeholder is shown while the photo loads and also replaces a
                    // photo that fails to load.
                    builder.placeholder(R.drawable.ic_placeholder)
                    builder.error(R.drawable.ic_placeholder)
                    loader.enqueue(builder.build())
                } else {
                    val view: ImageView = imageView
                    val loader = Coil.imageLoader(view.context)
                    val builder = ImageRequest.Builder(view.context)
                        .data(R.drawable.ic_placeholder)
                        .target(view)
                    builder.crossfade(true)
                    builder.transformations(CircleCropTransformation())
                    loader.enqueue(builder.build())
                }
                textViewName.text = "${courseReview.student.user.firstName} ${courseReview.student.user.lastName}"
                textViewDescription.text = courseReview.comment
                // starType is parsed as a number for the bar and shown as-is in the text, so "4"
                // gives 4.0 stars and the label 4.
                ratingBar.rating = courseReview.starType.toFloat()
                textViewRating.text = courseReview.starType
            }
        }
    }
}
