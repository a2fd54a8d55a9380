/*
 * Lists the replies to one parent comment, with an optional loading row at the end for paging. The
 * list is shared with the view holders, so likes are toggled on the models in place. Replies
 * written by the signed-in user open a bottom dialog on long press, and its edit and delete
 * buttons hand the parent comment and the reply to the callbacks. The results come back through
 * editReplyComment and deleteReplyComment, which find the reply by id and update only that row.
 */
package com.norlaria.video.impl.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.norlaria.base.ui.adapters.viewholders.ProgressViewHolder
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.video.R
import com.norlaria.video.databinding.DialogCommentsOptionsBinding
import com.norlaria.video.databinding.ItemRepliedCommentBinding
import com.norlaria.video.impl.viewmodel.model.CommentVideoModel
import com.norlaria.video.impl.viewmodel.model.RepliedCommentVideoModel

class RepliesAdapter(
    private val commentModel: CommentVideoModel,
    private var user: UserEntity?,
    private val list: MutableList<RepliedCommentVideoModel> = mutableListOf(),
    private val onClickLike: ((RepliedCommentVideoModel) -> Unit)? = null,
    private val onEditReplyComment: ((CommentVideoModel, RepliedCommentVideoModel) -> Unit)? = null,
    private val onDeleteReplyComment: ((CommentVideoModel, RepliedCommentVideoModel) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 2
    }

    /**
     * True while the last list item is the placeholder added by addLoading. getItemViewType and
     * removeLoading both rely on it.
     */
    private var isLoaderVisible: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            // Wraps the outer callback. It writes the toggled reply back at its own index, then
            // passes it on to onClickLike.
            ReplyViewHolder(parent.inflate(R.layout.item_replied_comment)) {

                val editReplyComment = it
                val editReplyCommentIndex = list.indexOf(editReplyComment)

                list[editReplyCommentIndex] = editReplyComment

                onClickLike?.invoke(it)
            }
        } else {
            ProgressViewHolder(parent.inflate(com.norlaria.base.R.layout.item_loader))
        }

    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows need no binding, so only reply holders are filled.
        when (holder) {
            is ReplyViewHolder -> holder.bind(list[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // For example, with three real replies plus the loader, size is 4, and only position 3
            // gets the loading type.
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    fun addAll(list: List<RepliedCommentVideoModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each call appends another placeholder, so pair it with exactly one removeLoading call.
     */
    fun addLoading() {
        isLoaderVisible = true
        // placeholder item shown as the loading row
        list.add(RepliedCommentVideoModel())
        notifyItemInserted(list.size - 1)
    }

    /**
     * Does nothing unless a loader is shown, so an extra call cannot remove a real reply from the
     * end.
     */
    fun removeLoading() {
        if (isLoaderVisible) {
            isLoaderVisible = false
            val position = list.size - 1
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Looks the reply up by id and changes only its text. An id that is not in the list is
     * ignored.
     */
    fun editReplyComment(idReplyComment: Int, comment: String) {
        val replyCommentFoundIndex = list.indexOfFirst { it.id == idReplyComment }
        if (replyCommentFoundIndex != -1) {
            list[replyCommentFoundIndex].comment = comment
            notifyItemChanged(replyCommentFoundIndex)
        }
    }

    /**
     * Removes by id and animates just that row. An unknown id leaves the list untouched.
     */
    fun deleteReplyComment(idReplyComment: Int) {
        val replyCommentFoundIndex = list.indexOfFirst { it.id == idReplyComment }
        if (replyCommentFoundIndex != -1) {
            list.removeAt(replyCommentFoundIndex)
            notifyItemRemoved(replyCommentFoundIndex)
        }
    }

    fun addReplyToComment(repliedCommentVideoModel: RepliedCommentVideoModel) {
        // New replies go on top, which shifts every existing row down one position.
        list.add(0, repliedCommentVideoModel)
        notifyItemInserted(0)
    }

    inner class ReplyViewHolder(
        view: View,
        private val onClickLike: (RepliedCommentVideoModel) -> Unit
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {

        private val binding = ItemRepliedCommentBinding.bind(view)

        fun bind(replyModel: RepliedCommentVideoModel) {
            binding.tvUserNameReplied.text = replyModel.userCommentModel.username
            // The tag carries the model so handlers on this view can read it back without a
            // position lookup.
            binding.tvComment.tag = replyModel
            binding.tvComment.text = replyModel.comment
            binding.tvTimeAgo.text = replyModel.commentTimeAgo
            val imageView = binding.ivUserComment
            // A blank profile image falls back to the placeholder drawable, loaded without the
            // circle crop.
            if (replyModel.userCommentModel.imageProfile.isNotBlank()) {
                val request = ImageRequest.Builder(imageView.context)
                    .data(replyModel.userCommentModel.imageProfile)
                    .target(imageView)
                    .transformations(CircleCropTransformation())
                    .placeholder(com.norlaria.base.R.drawable.ic_placeholder)
                    .build()
                Coil.imageLoader(imageView.context).enqueue(request)
            } else {
                val request = ImageRequest.Builder(imageView.context)
                    .data(com.norlaria.base.R.drawable.ic_placeholder)
                    .target(imageView)
                    .build()
                Coil.imageLoader(imageView.context).enqueue(request)
            }
            binding.tvLikes.text = replyModel.likes.toString()
            binding.ibLike.setImageResource(if (replyModel.liked) com.norlaria.base.R.drawable.ic_like_on_comment else com.norlaria.base.R.drawable.ic_like_off_comment)
            binding.ibLike.tag = replyModel
            binding.ibLike.setOnClickListener(this)

            // The long-press menu is attached only when the signed-in user wrote this reply.
            if (user?.idUser == replyModel.userCommentModel.id) {
                binding.container.setOnLongClickListener {
                    showCommentsOptionsDialog(replyModel)
                    true
                }
            } else {
                binding.container.setOnLongClickListener(null)
            }

        }

        private fun showCommentsOptionsDialog(replyModel: RepliedCommentVideoModel) {
            val layoutInflater: LayoutInflater = LayoutInflater.from(itemView.context)

            // Inflated without a parent because the dialog supplies its own container via setView.
            val viewOptions = layoutInflater.inflate(R.layout.dialog_comments_options, null)

            val dialog = AlertDialog.Builder(
                itemView.context,
                R.style.BottomDialog
            )
                .setView(viewOptions)
                .create()

            val window = dialog.window
            // The width and gravity set on the window make the dialog span the screen and sit at
            // the bottom like a sheet.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.BOTTOM)

            dialog.show()

            // The buttons are wired after show. Each runs its callback with the parent comment and
            // this reply, then closes the dialog.
            val bindingOptions = DialogCommentsOptionsBinding.bind(viewOptions)

            bindingOptions.btnEdit.setOnClickListener {
                onEditReplyComment?.invoke(commentModel, replyModel)
                dialog.dismiss()
            }

            bindingOptions.btnDelete.setOnClickListener {
                onDeleteReplyComment?.invoke(commentModel, replyModel)
                dialog.dismiss()
            }

        }

        /**
         * The reply comes from the like button's tag set in bind. For example, liked false with 4
         * likes becomes liked true with 5. Tapping again returns it to false and 4.
         */
        override fun onClick(tvLike: View) {
            val commentVideoModel = tvLike.tag as RepliedCommentVideoModel
            commentVideoModel.liked = !commentVideoModel.liked
            commentVideoModel.likes += if (!commentVideoModel.liked) -1 else 1

            // The row is redrawn before the callback runs, so the new count appears at once.
            notifyItemChanged(absoluteAdapterPosition)
            onClickLike(commentVideoModel)
        }
    }
}
