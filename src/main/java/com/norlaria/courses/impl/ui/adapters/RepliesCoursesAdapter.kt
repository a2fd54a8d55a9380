/*
 * Shows replies to a comment, with an optional loading row at the end. addLoading appends an extra
 * entry and sets isLoaderVisible, which makes getItemViewType treat the last position as a
 * progress row. removeLoading removes that entry and clears the flag, and it does nothing when no
 * loader is shown. addAll replaces the list, and addReplyToComment puts a new reply at the top.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.norlaria.base.ui.adapters.viewholders.ProgressViewHolder
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.utils.formatDateAgo
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemCourseReplyCommentsBinding
import com.norlaria.courses.impl.viewmodel.model.ReplyContent

class RepliesCoursesAdapter(
    private val list: MutableList<ReplyContent> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True while the last list entry is rendered as the progress row.
     */
    private var isLoaderVisible = false

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> CourseReplyCommentViewHolder(parent.inflate(R.layout.item_course_reply_comments))
            else -> ProgressViewHolder(parent.inflate(com.norlaria.base.R.layout.item_loader))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress rows need no data, so only reply rows are bound.
        when(holder){
            is CourseReplyCommentViewHolder -> holder.bind(list[position])
            else -> null
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // With 5 entries and the loader shown, position 4 gets VIEW_TYPE_LOADING and positions
            // 0 to 3 get VIEW_TYPE_NORMAL.
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    fun addAll(list: List<ReplyContent>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // This entry is never bound, because its position maps to ProgressViewHolder while
        // isLoaderVisible is true.
        list.add(ReplyContent("", -1L, false, false, 0, false, "", null, emptyList(), false, ""))
        notifyItemInserted(list.size - 1)
    }

    fun removeLoading() {
        if (isLoaderVisible) {
            isLoaderVisible = false
            val position: Int = list.size - 1
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun addReplyToComment(repliedCommentVideoModel: ReplyContent) {
        list.add(0, repliedCommentVideoModel)
        notifyItemInserted(0)
    }

    inner class CourseReplyCommentViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val binding: ItemCourseReplyCommentsBinding = ItemCourseReplyCommentsBinding.bind(v)
        fun bind(replyModel: ReplyContent) = binding.run {
            tvUsername.text = "${replyModel.user?.firstName} ${replyModel.user?.lastName}"
            // The tag keeps the bound reply on the comment view, so code holding that view can
            // read the reply back.
            tvComment.tag = replyModel
            tvComment.text = replyModel.text
            tvTime.text = replyModel.created.formatDateAgo()
            // A non-blank photo is loaded with a circle crop and shows the placeholder until it
            // arrives. Otherwise the placeholder drawable is loaded directly.
            if (!replyModel.user?.photo.isNullOrBlank()) ivAvatar.load(
                replyModel.user?.photo
            ) {
                transformations(CircleCropTransformation())
                placeholder(com.norlaria.base.R.drawable.ic_placeholder)
            } else ivAvatar.load(
                com.norlaria.base.R.drawable.ic_placeholder
            )
        }
    }

    companion object{
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 2
    }
}
