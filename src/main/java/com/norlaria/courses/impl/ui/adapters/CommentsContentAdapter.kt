/*
 * Lists course comments with paging, a loading row, new comments placed at the top and each
 * comment's replies in a nested list. State lives in the mutable list plus the isLoaderVisible
 * flag. addLoading appends a blank CommentsContent and sets the flag, and addMoreAll removes it
 * before appending the next page. sendComment prepends a comment, while addReplyToComment puts a
 * reply at the head of an existing comment's replies. Each bound row builds a
 * RepliesCoursesAdapter over that comment's replies. Tapping the reply label calls
 * onReplyClickListener.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.CircleCropTransformation

import com.norlaria.base.R
import com.norlaria.base.ui.adapters.viewholders.ProgressViewHolder
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.utils.formatDateAgo
import com.norlaria.courses.databinding.ItemCourseCommentsBinding
import com.norlaria.courses.impl.viewmodel.model.CommentsContent
import com.norlaria.courses.impl.viewmodel.model.ReplyContent
import com.norlaria.courses.impl.viewmodel.model.UserContent

class CommentsContentAdapter(
    private val list: MutableList<CommentsContent> = mutableListOf(),
    private val onReplyClickListener: ((CommentsContent) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    private var isLoaderVisible = false

    /**
     * Holds the replies adapter of the most recently bound row; each bind replaces it.
     */
    private var repliesAdapter: RepliesCoursesAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_NORMAL -> CommentsContentViewHolder(parent.inflate(com.norlaria.courses.R.layout.item_course_comments))

            VIEW_TYPE_LOADING -> {
                ProgressViewHolder(parent.inflate(R.layout.item_loader))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentsContentViewHolder)
            holder.bindView(list[position])
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be a loader, and only while the flag is set.
        return if (isLoaderVisible && position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
    }

    /**
     * Both clear and addAll rebuild the whole view with a full data-set change.
     */
    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    fun addAll(results: List<CommentsContent>) {
        list.clear()
        list.addAll(results)
        notifyDataSetChanged()
    }

    fun addMoreAll(list: List<CommentsContent>) {
        removeLoading()
        // For example, 20 comments plus the loader become 20, and the new page is announced as
        // inserted starting at position 20.
        val position = itemCount
        this.list.addAll(list)
        notifyItemRangeInserted(position, list.size)
    }

    fun sendComment(comment: CommentsContent) {
        // The new comment goes to the top, shifting every existing row down by one.
        list.add(0, comment)
        notifyItemInserted(0)
    }

    fun addLoading() {
        isLoaderVisible = true
        // Empty item that stands for the loading row at the end of the list
        list.add(CommentsContent("", 0L, false, false, false, 0, false, mutableListOf(), "", UserContent(), false, ""))
        notifyItemInserted(list.size - 1)
    }

    private fun removeLoading() {
        if (isLoaderVisible) {
            isLoaderVisible = false
            val position = list.size -1
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun addReplyToComment(commentVideoModel: CommentsContent, repliedCommentVideoModel: ReplyContent) {
        // The comment is located by equality on the model. The reply is then put first in that
        // comment's replies list, if it has one, and the full redraw rebinds the row with a fresh
        // nested adapter.
        val index = list.indexOf(commentVideoModel)
        list[index].replies?.add(0, repliedCommentVideoModel)
        notifyDataSetChanged()
    }

    inner class CommentsContentViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val binding = ItemCourseCommentsBinding.bind(view)

        fun bindView(commentsContent: CommentsContent) = with(binding) {

            // Missing or empty photos load the placeholder directly; for a real photo, the
            // placeholder also covers loading and failure.
            if (commentsContent.user.photo.isNullOrEmpty())
                ivAvatar.load(R.drawable.ic_placeholder) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }
            else
                ivAvatar.load(commentsContent.user.photo) {
                    transformations(CircleCropTransformation())
                    crossfade(true)
                    placeholder(R.drawable.ic_placeholder)
                    error(R.drawable.ic_placeholder)
                }

            tvUsername.text =
                "${commentsContent.user.firstName} ${commentsContent.user.lastName}"
            tvComment.text = commentsContent.text
            tvTime.text = commentsContent.created.formatDateAgo()

            // orFalse makes a null replies list count as empty, so only a non-empty list shows the
            // separator and the label; three replies give "Ver 3 respuestas".
            if (commentsContent.replies?.isNotEmpty().orFalse()) {

                tvReplies.text = "Ver ${commentsContent.replies?.size} respuestas"

                viewSeparator.visible()
                tvReplies.visible()

                tvReplies.setOnClickListener {
                    rvReplies.visible()
                }
            } else {
                viewSeparator.visibility = View.GONE
                tvReplies.visibility = View.GONE
                rvReplies.visibility = View.GONE
            }

            tvReply.setOnClickListener{
                onReplyClickListener?.invoke(commentsContent)
            }

            // Tapping the replies label reveals the nested list of replies.
            tvReplies.setOnClickListener {
                rvReplies.visible()
            }

            // The nested adapter wraps the comment's own replies list, so a reply added to it
            // shows once the row is bound again.
            rvReplies.adapter = null
            commentsContent.replies?.let {
                repliesAdapter = RepliesCoursesAdapter(it)
                rvReplies.adapter = repliesAdapter
            }
        }
    }
}
