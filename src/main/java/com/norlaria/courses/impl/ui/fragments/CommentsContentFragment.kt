/*
 * Shows a course's comment thread in a list and lets the user post a new comment or reply to a
 * chosen one. setupView wires the list and the send button, loads the user's avatar and asks the
 * view model for the first page. Three view-model streams feed observerComments,
 * observerSendComment and observerReplyComment. Tapping reply on a comment stores it in
 * lastCommentReplyModel, which decides whether the next send is a reply or a top-level comment.
 * refreshSendComment clears that target after every send or reply result.
 */
package com.norlaria.courses.impl.ui.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.ZERO
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.show
import com.norlaria.courses.databinding.FragmentCommentsContentBinding
import com.norlaria.courses.impl.ui.adapters.CommentsContentAdapter
import com.norlaria.courses.impl.viewmodel.CommentsContentViewModel
import com.norlaria.courses.impl.viewmodel.model.CommentsContent
import com.norlaria.courses.impl.viewmodel.model.CommentsContentPagination
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.ReplyContent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every request uses course?.id.orZero(). The course lives in arguments, which the framework
 * restores when it re-creates the fragment; one built without newInstance has none and still
 * issues requests with that fallback id.
 */
class CommentsContentFragment : BaseFragment<FragmentCommentsContentBinding>() {

    private val course: CourseModel? get() = arguments?.getParcelable(COURSE_KEY_EXTRA)

    private val viewModel: CommentsContentViewModel by viewModel()

    private val commentsAdapter: CommentsContentAdapter by lazy {
         // The adapter's reply callback is routed to onClickReplyFeedback, which turns the input
         // field into reply mode for that comment.
         CommentsContentAdapter(onReplyClickListener = {onClickReplyFeedback(it)})
    }

    private var hasNextItems = false
    /**
     * Offset parsed from the last page's next URL; it stays null until a page reports a next link.
     */
    private var nextOffSet: Int? = null
    private var totalItemCount: Int? = null
    private var commentModel: CommentsContent? = null
    private var idComment : Int? = null
    private var idReplyComment : Int? = null
    /**
     * sendComment reads these two flags together with isEditingComment: when exactly one is set,
     * it clears that flag and its id instead of sending anything.
     */
    private var isEditingReplyComment: Boolean = false
    private var isEditingComment: Boolean = false
    private var lastCommentReplyModel: CommentsContent? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCommentsContentBinding.inflate(inflater, container, false)

    override fun setupObservers() {
        viewModel.getCommentsObserver.observe(viewLifecycleOwner) { observerComments(it) }
        viewModel.sendCommentObserver.observe(viewLifecycleOwner) { observerSendComment(it) }
        viewModel.onReplyComment.observe(viewLifecycleOwner) { observerReplyComment(it) }
    }

    override fun setupView() {
        binding.rvComments.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(binding.rvComments.context)
            // Drops any scroll listeners left on the RecyclerView before the adapter is attached.
            clearOnScrollListeners()
            adapter = commentsAdapter
        }

        binding.ibSendMessage.setOnClickListener{
            val comment = binding.etComment.text.toString().trim()
            sendComment(comment)
        }

        val photo = viewModel.user?.photo
        // A null or empty photo falls to the else branch, which shows the circle-cropped
        // placeholder.
        if (photo.isNullOrEmpty().not()) {
            binding.ivAvatar.load(photo) {
                transformations(CircleCropTransformation())
                crossfade(true)
                placeholder(com.norlaria.base.R.drawable.ic_placeholder)
                error(com.norlaria.base.R.drawable.ic_placeholder)
            }
        } else {
            binding.ivAvatar.load(com.norlaria.base.R.drawable.ic_placeholder) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
        }

        // Requests the first page; nextOffSet is still null here on a new fragment.
        viewModel.getComments(course?.id.orZero(), nextOffSet)
    }

    private fun sendComment(comment: String) {

        // With both flags false or both true, control reaches sendCommentOrReply; otherwise only
        // one editing state is reset.
        if (isEditingComment && isEditingReplyComment.not()) {
            isEditingComment = false
            idComment = Int.ZERO

        } else if (isEditingComment.not() && isEditingReplyComment) {

            isEditingReplyComment = false
            idReplyComment = Int.ZERO
        } else {

            sendCommentOrReply()
        }
    }

    private fun sendCommentOrReply() {
        // Reads the field again and trims it only when sending, so "  hi " goes out as "hi"; blank
        // text sends nothing.
        val comment = binding.etComment.text.toString()
        if (comment.isNotBlank()) {
            // A null reply target means a new top-level comment; otherwise the text becomes a
            // reply to the stored comment.
            if (lastCommentReplyModel == null) {
                viewModel.sendCommentVideo(
                    course?.id.orZero(),
                    textComment = comment.trim()
                )
            } else {
                lastCommentReplyModel?.let {
                    viewModel.replyComment(
                        course?.id.orZero(),
                        it,
                        replyText = comment.trim()
                    )
                }
            }
        }
    }

    private fun onClickReplyFeedback(commentsContent: CommentsContent) {
        lastCommentReplyModel =  commentsContent
        // The hint names the target comment's author so the user sees who they are replying to.
        binding.etComment.hint =  getString(com.norlaria.video.R.string.comment_hint_reply_username,commentsContent.user.firstName)
        binding.etComment.requestFocus()
        try {
            // With no context the cast of null throws; the catch swallows that and any keyboard
            // failure, leaving the focus in place.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etComment, InputMethodManager.SHOW_IMPLICIT)
        }catch (e:Exception){}
    }

    internal fun observerComments(viewState: ResultViewState<CommentsContentPagination>) {
            when (viewState) {
                is ResultViewState.Loading -> {}
                is ResultViewState.Success -> {
                    // next is a URL; for a value such as "...?limit=10&offset=20" the parsed
                    // offset is 20. A missing or blank next leaves nextOffSet at its previous
                    // value.
                    val commentNextOffset = viewState.data.next
                    totalItemCount =  viewState.data.count
                    hasNextItems = commentNextOffset.isNullOrBlank().not()
                    if (hasNextItems) {
                        nextOffSet = Uri.parse(commentNextOffset).getQueryParameter("offset")?.toInt()
                    }

                    if(hasNextItems){
                        // The loading row is added before this page's results whenever another
                        // page exists.
                        commentsAdapter.addLoading()
                    }

                    viewState.data.results?.let {
                        // An empty adapter receives the page through addAll; later pages go
                        // through addMoreAll.
                        if(commentsAdapter.itemCount == 0){
                            commentsAdapter.addAll(it)
                        }else{
                            commentsAdapter.addMoreAll(it)
                        }
                    }
                }
                is ResultViewState.Error -> {
                    (activity as? BaseActivity<*>)?.showErrorDialog(viewState.resultError)
                }
            }
    }

    internal fun  observerSendComment(viewState: ResultViewState<CommentsContent>) {
        when (viewState) {
            is ResultViewState.Loading -> {
                // Input and send button stay disabled until a Success or Error arrives, which
                // blocks double sends.
                setDisableOrEnableComment(false)
                binding.loadingView.apply {
                    progressLoader.show(viewState.show)
                }
            }
            is ResultViewState.Success -> {
                // Clears reply mode first, then re-enables input, empties the field, inserts the
                // new comment and scrolls to position 0.
                refreshSendComment()
                setDisableOrEnableComment(true)
                binding.etComment.setText("")
                commentsAdapter.sendComment(viewState.data)
                binding.rvComments.scrollToPosition(0)
            }
            is ResultViewState.Error -> {
                refreshSendComment()
                setDisableOrEnableComment(true)
                (activity as BaseActivity<*>).showErrorDialog(viewState.resultError)
            }
        }
    }

    internal fun observerReplyComment(viewState: ResultViewState<Pair<CommentsContent, ReplyContent>>) {
        when (viewState) {
            is ResultViewState.Loading -> {
                setDisableOrEnableComment(false)
            }
            is ResultViewState.Success -> {
                // The pair holds the parent comment and the created reply, so the adapter can
                // attach the reply under its parent.
                val (commentsContent, item) = viewState.data
                refreshSendComment()
                setDisableOrEnableComment(true)
                binding.etComment.setText("")
                commentsAdapter.addReplyToComment(commentsContent, item)
            }
            is ResultViewState.Error -> {
                refreshSendComment()
                setDisableOrEnableComment(true)
                // Unlike the comment error path, a failed reply also clears the typed text.
                binding.etComment.setText("")
                (activity as BaseActivity<*>).showErrorDialog(viewState.resultError)
            }
        }
    }

    private fun setDisableOrEnableComment(isEnabled:Boolean){
        binding.etComment.isEnabled = isEnabled
        binding.ibSendMessage.isEnabled = isEnabled
    }
    /**
     * Restores the default hint and drops the reply target, so the next send is a top-level
     * comment.
     */
    private fun refreshSendComment(){
        binding.etComment.hint = getString(com.norlaria.video.R.string.community_comment_hint)
        lastCommentReplyModel = null
    }

    companion object {

        private const val COURSE_KEY_EXTRA = "COURSE_KEY_EXTRA"

        /**
         * Keeps the course in arguments, which survive the fragment's re-creation.
         */
        fun newInstance(course: CourseModel?): CommentsContentFragment{
                return CommentsContentFragment().apply { arguments = Bundle().apply { putParcelable(COURSE_KEY_EXTRA, course) } }
        }
    }
}
