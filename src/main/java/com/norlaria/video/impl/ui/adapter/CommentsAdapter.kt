/*
 * Backs a RecyclerView of video comments, where each row shows the author, the text, the time, the
 * likes and a nested list of replies drawn by RepliesAdapter. The adapter owns a mutable list of
 * CommentVideoModel. Callers change it through methods such as addAll, addMoreList, sendComment,
 * editComment and deleteComment, and each one follows its change with the matching notify call.
 * Paging works by addLoading appending an empty placeholder model, which getItemViewType reports
 * as a loader row while isLoaderVisible is set; addMoreList removes that placeholder before
 * appending the next page. User actions are passed out through the optional callbacks, and the
 * edit/delete options dialog is offered only on rows whose author matches the current user.
 */
package com.norlaria.video.impl.ui.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.norlaria.base.ui.adapters.viewholders.ProgressViewHolder
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.visible
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.video.R
import com.norlaria.video.databinding.DialogCommentsOptionsBinding
import com.norlaria.video.databinding.ItemCommentVideoBinding
import com.norlaria.video.impl.viewmodel.model.CommentVideoModel
import com.norlaria.video.impl.viewmodel.model.RepliedCommentVideoModel

class CommentsAdapter(
    private var user: UserEntity?,
    private val list: MutableList<CommentVideoModel> = mutableListOf(),
    private val onClickLike: ((CommentVideoModel) -> Unit)? = null,
    private val onClickSeeReplies: ((CommentVideoModel) -> Unit)? = null,
    private val onClickReply: ((CommentVideoModel) -> Unit)? = null,
    private val onClickLikeReplyOfComment: ((RepliedCommentVideoModel) -> Unit)? = null,
    private val onEditComment: ((CommentVideoModel) -> Unit)? = null,
    private val onDeleteComment: ((CommentVideoModel) -> Unit)? = null,
    private val onEditReplyComment: ((CommentVideoModel, RepliedCommentVideoModel) -> Unit)? = null,
    private val onDeleteReplyComment: ((CommentVideoModel, RepliedCommentVideoModel) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by addLoading and cleared by removeLoading; while true, the last list entry is the
     * placeholder rather than a real comment.
     */
    private var isLoaderVisible = false
    /**
     * Replaced on every bind, so it only refers to the replies adapter of the row bound most
     * recently.
     */
    private var repliesAdapter: RepliesAdapter? = null

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 2
    }

    /**
     * Any view type other than VIEW_TYPE_NORMAL gets the shared progress row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) CommentViewHolder(parent.inflate(R.layout.item_comment_video))
        else ProgressViewHolder(parent.inflate(com.norlaria.base.R.layout.item_loader))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loader rows bind nothing; only comment holders read their model from the list.
        when (holder) {
            is CommentViewHolder -> {
                val comment = list[position]
                holder.bind(comment)
            }
        }
    }

    /**
     * Only the last position can be a loader, and only while isLoaderVisible is set; with 11
     * entries and the loader on, position 10 is loading and positions 0 to 9 are comments.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL
    }

    /**
     * Counts the loader placeholder too when it is showing, since it lives in the same list.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the whole content and redraws every row.
     */
    fun addAll(list: List<CommentVideoModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * With 10 comments plus the loader there are 11 items; removeLoading brings itemCount down to
     * 10, so a page of 5 is announced as inserted at positions 10 to 14.
     */
    fun addMoreList(list: List<CommentVideoModel>) {
        removeLoading()
        val startIndex = itemCount
        this.list.addAll(list)
        notifyItemRangeInserted(startIndex, list.size)
    }

    /**
     * Finds the parent by equality, raises its reply counter and puts the new reply first so it
     * shows at the top of the nested list; a full refresh follows because the row's replies
     * adapter reads commentsReplies directly.
     */
    fun addReplyToComment(
        commentVideoModel: CommentVideoModel,
        repliedCommentVideoModel: RepliedCommentVideoModel
    ) {
        val index = list.indexOf(commentVideoModel)
        list[index].let {
            it.replies = it.replies + 1
            it.commentsReplies.add(0, repliedCommentVideoModel)
        }
        notifyDataSetChanged()
    }

    /**
     * Adds one per entry plus each entry's reply counter; three comments with 2, 0 and 1 replies
     * give 3 + 3 = 6. The loader row, when showing, is left out.
     */
    fun getNumCommentsAndReplies(): Int {
        var counterComments = 0
        var counterReplies = 0
        list.forEach {
            counterComments++
            counterReplies += it.replies
        }
        return counterComments + counterReplies - if (isLoaderVisible) 1 else 0
    }

    /**
     * Appends fetched replies to the comment with that id; an unknown id changes nothing but still
     * triggers a full refresh.
     */
    fun addRepliesOfComment(idComment: Int, list: List<RepliedCommentVideoModel>) {
        this.list.find { it.id == idComment }?.commentsReplies?.addAll(list)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // The empty model only fills the position that getItemViewType turns into the loader row.
        list.add(CommentVideoModel())
        notifyItemInserted(list.size - 1)
    }

    fun removeLoading() {
        // The guard means a second call, or a call with no loader showing, never removes a real
        // comment.
        if (isLoaderVisible) {
            isLoaderVisible = false
            val position = list.size - 1
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Only rows bound afterwards see the change, since the ownership check and the replies adapter
     * read user during bind.
     */
    fun setUser(user: UserEntity?) {
        this.user = user
    }

    /**
     * Unknown ids are ignored, and only the changed row is redrawn.
     */
    fun editComment(idComment: Int, newComment: String) {
        list.find { it.id == idComment }?.let {
            val indexComment = list.indexOf(it)
            list[indexComment].comment = newComment
            notifyItemChanged(indexComment)
        }
    }

    /**
     * Unknown ids are ignored; only the removed position is notified.
     */
    fun deleteComment(idComment: Int) {
        list.find { it.id == idComment }?.let {
            val index = list.indexOf(it)
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * New comments go to the top of the list.
     */
    fun sendComment(comment: CommentVideoModel) {
        list.add(0, comment)
        notifyItemInserted(0)
    }

    /**
     * Acts only when both the parent and the matching reply exist; the full refresh rebuilds the
     * nested adapter so it shows the new text.
     */
    fun editReplyComment(commentModel: CommentVideoModel?, idReplyComment: Int, comment: String) {
        val reply = commentModel?.commentsReplies?.find { it.id == idReplyComment }
        if (commentModel != null && reply != null) {
            val index = commentModel.commentsReplies.indexOf(reply)
            commentModel.commentsReplies[index].comment = comment
            notifyDataSetChanged()
        }
    }

    fun deleteReplyComment(commentModel: CommentVideoModel?, idReplyComment: Int) {
        val reply = commentModel?.commentsReplies?.find { it.id == idReplyComment }
        if (commentModel != null && reply != null) {
            val index = commentModel.commentsReplies.indexOf(reply)
            commentModel.commentsReplies.removeAt(index)
            // The counter drops together with the removal so the see-replies label and
            // getNumCommentsAndReplies stay in step with the reply list.
            commentModel.replies -= 1
            notifyDataSetChanged()
        }
    }

    /**
     * Everything is reassigned in bind because a recycled view keeps the previous row's listeners,
     * tags and visibility.
     */
    inner class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemCommentVideoBinding = ItemCommentVideoBinding.bind(view)

        @SuppressLint("SetTextI18n")
        fun bind(commentVideoModel: CommentVideoModel) {
            // Holds the outer adapter so its user and reply callbacks can be reached from the
            // lambdas below.
            val commentsAdapter = this@CommentsAdapter

            val replyText = itemView.resources.getString(R.string.comment_reply_text)

            binding.tvComment.tag = commentVideoModel
            binding.tvComment.text = commentVideoModel.comment

            binding.tvTimeAgo.text = commentVideoModel.commentTimeAgo + " - "

            binding.tvReply.text = replyText
            binding.tvReply.setOnClick { onClickReply?.invoke(commentVideoModel) }

            binding.tvUserName.text =
                "${commentVideoModel.userCommentModel.firstName} ${commentVideoModel.userCommentModel.lastName}"

            // Coil loads the profile image asynchronously into the view, cropped to a circle, with
            // the placeholder shown until it arrives; a blank path makes no request.
            if (commentVideoModel.userCommentModel.imageProfile.isNotBlank()) {
                val imageView: ImageView = binding.ivUserComment
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(commentVideoModel.userCommentModel.imageProfile)
                    .target(imageView)
                    .transformations(CircleCropTransformation())
                    .placeholder(com.norlaria.base.R.drawable.ic_placeholder)
                    .build()
                imageLoader.enqueue(request)
            } else {
                binding.ivUserComment.setImageResource(com.norlaria.base.R.drawable.ic_placeholder)
            }

            binding.tvLikes.text = commentVideoModel.likes.toString()

            binding.ibLike.setImageResource(
                if (commentVideoModel.liked) com.norlaria.base.R.drawable.ic_like_on_comment
                else com.norlaria.base.R.drawable.ic_like_off_comment
            )
            // The click listener reads the model back from this tag, so a click acts on whichever
            // model was bound to this view last.
            binding.ibLike.tag = commentVideoModel

            // The toggle is applied locally before the callback: liked false with 4 likes becomes
            // liked true with 5, and the row is redrawn at its current adapter position.
            binding.ibLike.setOnClickListener { view ->
                val like = view.tag as CommentVideoModel
                like.liked = !like.liked
                like.likes = like.likes + if (like.liked) 1 else -1
                notifyItemChanged(absoluteAdapterPosition)
                // Resolves to the holder's private onClickLike, which writes the model back into
                // the list and then calls the adapter's callback.
                onClickLike(like)
            }

            binding.tvReplies.visibility = if (commentVideoModel.replies > 0) View.VISIBLE else View.GONE

            if (commentVideoModel.replies > 0) {
                binding.tvReplies.text = itemView.resources.getQuantityString(
                    if (commentVideoModel.showReplies) R.plurals.community_comment_hide_replies
                    else R.plurals.community_comment_see_replies,
                    commentVideoModel.replies,
                    commentVideoModel.replies
                )
                val icArrow = ContextCompat.getDrawable(
                    itemView.context,
                    if (commentVideoModel.showReplies) com.norlaria.base.R.drawable.ic_arrow_up
                    else com.norlaria.base.R.drawable.ic_arrow_down
                )
                binding.tvReplies.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, icArrow, null
                )
            }
            // Stores showReplies on the model so the expanded state survives rebinding; only
            // expanding asks the caller for replies through onClickSeeReplies.
            binding.tvReplies.setOnClickListener {
                if (commentVideoModel.showReplies) {
                    binding.rvReplies.gone()
                    commentVideoModel.showReplies = false
                    binding.tvReplies.text = itemView.resources.getQuantityString(
                        R.plurals.community_comment_see_replies,
                        commentVideoModel.replies,
                        commentVideoModel.replies
                    )
                    val icArrowDown = ContextCompat.getDrawable(
                        itemView.context,
                        com.norlaria.base.R.drawable.ic_arrow_down
                    )
                    binding.tvReplies.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, icArrowDown, null
                    )
                } else {
                    binding.rvReplies.visible()
                    commentVideoModel.showReplies = true
                    binding.tvReplies.text = itemView.resources.getQuantityString(
                        R.plurals.community_comment_hide_replies,
                        commentVideoModel.replies,
                        commentVideoModel.replies
                    )
                    val icArrowUp = ContextCompat.getDrawable(
                        itemView.context,
                        com.norlaria.base.R.drawable.ic_arrow_up
                    )
                    binding.tvReplies.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, icArrowUp, null
                    )

                    onClickSeeReplies?.invoke(commentVideoModel)
                }
            }

            // A new RepliesAdapter is built on each bind and shares the model's commentsReplies
            // list, so changes made by this adapter's reply methods appear after their notify
            // calls.
            repliesAdapter = RepliesAdapter(
                commentModel = commentVideoModel,
                user = commentsAdapter.user,
                list = commentVideoModel.commentsReplies,
                onClickLike = { comment -> commentsAdapter.onClickLikeReplyOfComment?.invoke(comment) },
                onEditReplyComment = { commentModel, repliedComment ->
                    commentsAdapter.onEditReplyComment?.invoke(commentModel, repliedComment)
                },
                onDeleteReplyComment = { commentModel, repliedComment ->
                    commentsAdapter.onDeleteReplyComment?.invoke(commentModel, repliedComment)
                }
            )

            binding.rvReplies.adapter = repliesAdapter

            // Both conditions are needed: a comment marked as expanded but with zero replies stays
            // hidden.
            binding.rvReplies.visibility =
                if (commentVideoModel.showReplies && commentVideoModel.replies > 0) View.VISIBLE else View.GONE

            // Only the comment's author gets the long-press options, found by comparing the
            // current user's idUser with the author's id.
            if (commentsAdapter.user?.idUser == commentVideoModel.userCommentModel.id) {
                binding.commentContainer.setOnLongClickListener {
                    showCommentsOptionsDialog(commentVideoModel)
                    true
                }
            } else {
                // Recycled views must not keep the options listener of another comment
                binding.commentContainer.setOnLongClickListener(null)
            }
        }

        /**
         * Size and gravity are set on the window before show, so the dialog opens full width at
         * the bottom; each button runs its callback and then dismisses the dialog.
         */
        private fun showCommentsOptionsDialog(comment: CommentVideoModel) {
            val commentOptionsDialog = LayoutInflater.from(itemView.context).inflate(
                R.layout.dialog_comments_options,
                null
            )

            val builder = AlertDialog.Builder(itemView.context, R.style.BottomDialog)
                .setView(commentOptionsDialog)

            val alertDialog = builder.create()
            alertDialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            alertDialog.window?.setGravity(Gravity.BOTTOM)
            alertDialog.show()

            val dialogBinding = DialogCommentsOptionsBinding.bind(commentOptionsDialog)

            dialogBinding.btnEdit.setOnClickListener {
                onEditComment?.invoke(comment)
                alertDialog.dismiss()
            }

            dialogBinding.btnDelete.setOnClickListener {
                onDeleteComment?.invoke(comment)
                alertDialog.dismiss()
            }
        }

        /**
         * indexOf uses equality, so this writes the same model back at its own index before the
         * adapter's like callback runs.
         */
        private fun onClickLike(model: CommentVideoModel) {
            val index = list.indexOf(model)
            list[index] = model
            onClickLike?.invoke(model)
        }
    }
}
