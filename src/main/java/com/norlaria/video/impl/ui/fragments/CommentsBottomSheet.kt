/*
 * Shows a video's comments in a bottom sheet and lets the user post, reply to, like, edit and
 * delete them, loading more pages as the list scrolls. setupView attaches the adapter and input
 * listeners, then asks the view model for the first page and the current user. setupObservers
 * sends each view model result to a matching observer, which updates the adapter, the count label
 * and the input box. Mutable fields carry state from a user action to its later result:
 * lastCommentReplyModel chooses a reply over a new comment, the editing flags and ids choose an
 * edit call, and nextOffSet with hasNextItems drive paging.
 */
package com.norlaria.video.impl.ui.fragments

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.Disposable
import coil.transform.CircleCropTransformation
import com.google.android.material.snackbar.Snackbar
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseBottomSheetDialogFragment
import com.norlaria.base.ui.extensions.ZERO
import com.norlaria.base.ui.extensions.dpToPx
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.video.R
import com.norlaria.video.databinding.BottomSheetCommentsBinding
import com.norlaria.video.databinding.LayoutSnackbarCustomBinding
import com.norlaria.video.impl.viewmodel.CommentVideoViewModel
import com.norlaria.video.impl.viewmodel.model.CommentVideoModel
import com.norlaria.video.impl.viewmodel.model.MasterCommentVideoModel
import com.norlaria.video.impl.viewmodel.model.MasterRepliesOfCommentVideoModel
import com.norlaria.video.impl.viewmodel.model.RepliedCommentVideoModel
import com.norlaria.video.impl.ui.adapter.CommentsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * idVideo keys every view model request. successComment receives the id of each comment or reply
 * that the server accepts. deleteComment receives the id of each top-level comment removed from
 * the list.
 */
class CommentsBottomSheet(
    private val idVideo: Int = 0,
    private val successComment: (Int?) -> Unit = {},
    private val deleteComment: (Int?) -> Unit = {}
) :
    BaseBottomSheetDialogFragment<BottomSheetCommentsBinding>() {

    /**
     * Injected by Koin and scoped to this fragment.
     */
    private val viewModel: CommentVideoViewModel by viewModel()
    /**
     * Lazy, so the adapter is only built in setupView, after the handler lambdas declared further
     * down have been initialized and can be captured.
     */
    private val adapter: CommentsAdapter by lazy {
        CommentsAdapter(
            null,
            onClickLike = onClickLike,
            onClickSeeReplies = onClickSeeReplies,
            onClickReply = onClickReply,
            onClickLikeReplyOfComment = onClickLikeReplyOfComment,
            onEditComment = onEditComment,
            onDeleteComment = onDeleteComment,
            onEditReplyComment = onEditReplyComment,
            onDeleteReplyComment = onDeleteReplyComment
        )
    }
    /**
     * Last value delivered by userAuthObserver; the same value is also given to the adapter.
     */
    private var userEntity: UserEntity? = null
    /**
     * Non-null from a tap on reply until the reply result arrives. sendCommentOrReply uses it to
     * choose a reply over a new comment, and refreshSendComment clears it.
     */
    private var lastCommentReplyModel: CommentVideoModel? = null
    /**
     * Offset read from the latest comment page's next link; null when there is no next page.
     */
    private var nextOffSet: Int? = null
    /**
     * Offset read from the most recent replies page of each comment, keyed by comment id. A
     * comment without an entry passes no offset, so its first replies request starts at the top.
     */
    private val nextOffSetReplies = mutableMapOf<Int, Int?>()
    /**
     * True while the last comment page had a next link. The scroll listener clears it before
     * requesting, and the next page result sets it again.
     */
    private var hasNextItems = false
    private var hasMoreItemsReplies = true
    /**
     * Total comment count reported by the server; the scroll listener loads more only while the
     * adapter holds no more items than this.
     */
    private var totalItemCount: Int? = null
    /**
     * Set by onEditComment together with idComment; sendComment reads both and resets them after
     * issuing the edit.
     */
    private var isEditingComment = false
    /**
     * Set by onEditReplyComment together with idReplyComment and commentModel.
     */
    private var isEditingReplyComment = false
    private var idComment: Int? = null
    private var idReplyComment: Int? = null
    /**
     * Parent of the reply being edited, kept so observerEditReplyComment can find the reply inside
     * it in the adapter.
     */
    private var commentModel: CommentVideoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the constructor's values and callbacks: close it.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Passing false leaves adding the view to its container to the fragment framework.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): BottomSheetCommentsBinding {
        return BottomSheetCommentsBinding.inflate(inflater, container, false)
    }

    /**
     * Sends the current liked flag so the view model can toggle it; only errors come back through
     * observerLike, and the list is not changed from the result.
     */
    private val onClickLike: (CommentVideoModel) -> Unit = {
        viewModel.like(it.id, it.liked)
    }
    /**
     * Requests replies only when fewer are loaded than the comment's reply count: for example 5
     * replies with 2 loaded makes a request, and 5 with 5 loaded does nothing. The page arrives in
     * observerRepliesOfComment.
     */
    private val onClickSeeReplies: (CommentVideoModel) -> Unit = {
        if (it.replies != it.commentsReplies.size) {
            viewModel.getRepliesByOffseet(idVideo = idVideo, idComment = it.id, offset = nextOffSetReplies[it.id])
        }
    }

    /**
     * Puts the input into reply mode: the hint names the target user, and the next send goes to
     * reply until refreshSendComment runs.
     */
    private val onClickReply: (CommentVideoModel) -> Unit = {
        lastCommentReplyModel = it
        isEditingComment = false
        isEditingReplyComment = false
        binding.viewComment.etComment.hint = getString(R.string.comment_hint_reply_username, it.userCommentModel.username)
        binding.viewComment.etComment.requestFocus()
        try {
            // With a null context the cast throws, and the empty catch swallows it, so a detached
            // sheet simply skips the keyboard.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.viewComment.etComment, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception) {
        }
    }

    /**
     * Likes on replies use the same like call as top-level comments.
     */
    private val onClickLikeReplyOfComment: (RepliedCommentVideoModel) -> Unit = {
        viewModel.like(it.id, it.liked)
    }

    /**
     * Copies the comment text into the box for editing; the id is kept because sendComment sends
     * the edit by id.
     */
    private val onEditComment: (CommentVideoModel) -> Unit = { comment ->
        binding.viewComment.etComment.setText(comment.comment)
        isEditingComment = true
        isEditingReplyComment = false
        idComment = comment.id
    }

    /**
     * Updates the list, the host and the count before the server call; observerDeleteComment
     * therefore only resets the input and shows a message.
     */
    private val onDeleteComment: (CommentVideoModel) -> Unit = { comment ->
        adapter.deleteComment(comment.id)
        deleteComment.invoke(comment.id)
        setNumComments(adapter.getNumCommentsAndReplies())
        viewModel.deleteComment(idVideo, comment.id)
    }

    /**
     * The parent comment is stored along with the reply id because the adapter edits replies
     * inside their parent.
     */
    private val onEditReplyComment: (CommentVideoModel, RepliedCommentVideoModel) -> Unit = { commentModel, replyComment ->
        binding.viewComment.etComment.setText(replyComment.comment)
        isEditingReplyComment = true
        isEditingComment = false
        idReplyComment = replyComment.id
        this.commentModel = commentModel
    }

    /**
     * Same order as onDeleteComment, but the host deleteComment callback is not called for
     * replies.
     */
    private val onDeleteReplyComment: (CommentVideoModel, RepliedCommentVideoModel) -> Unit = { commentModel, replyComment ->
        adapter.deleteReplyComment(commentModel, replyComment.id)
        setNumComments(adapter.getNumCommentsAndReplies())
        viewModel.deleteReplyComment(idVideo, replyComment.id)
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the sheet's view is
     * destroyed.
     */
    override fun setupObservers() {
        viewModel.getCommentsOfVideoObserver.observe(viewLifecycleOwner, this::observer)
        viewModel.getMoreCommentsOfVideoObserver.observe(viewLifecycleOwner, this::observerMoreItems)
        viewModel.userAuthObserver.observe(viewLifecycleOwner, this::observerUser)
        viewModel.sendCommentObserver.observe(viewLifecycleOwner, this::observerSendComment)
        viewModel.onLikeObserver.observe(viewLifecycleOwner, this::observerLike)
        viewModel.onReplyComment.observe(viewLifecycleOwner, this::observerReplyComment)
        viewModel.getRepliesOfCommentObserver.observe(viewLifecycleOwner, this::observerRepliesOfComment)
        viewModel.editCommentObserver.observe(viewLifecycleOwner, this::observerEditComment)
        viewModel.deleteCommentObserver.observe(viewLifecycleOwner, this::observerDeleteComment)
        viewModel.editReplyCommentObserver.observe(viewLifecycleOwner, this::observerEditReplyComment)
        viewModel.deleteReplyCommentObserver.observe(viewLifecycleOwner, this::observerDeleteReplyComment)
    }

    override fun setupView() {
        // The adapter is attached before the first page is requested, so the first result has
        // somewhere to go.
        binding.rvComments.adapter = adapter
        binding.rvComments.addOnScrollListener(rvScrollListener)
        binding.ivClose.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        with(binding.viewComment) {
            // The IME send action and the send button both go through sendComment with trimmed
            // text. Other actions return false so the default handling still runs.
            etComment.setOnEditorActionListener { v, actionId, event ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment(etComment.text.toString().trim())
                    true
                } else {
                    false
                }
            }
            this.ibSendMessage.setOnClickListener {
                sendComment(etComment.text.toString().trim())
            }
        }
        // The first page arrives in observer, the user in observerUser.
        viewModel.getCommentOfVideo(idVideo)
        viewModel.getUser()
    }

    /**
     * Exactly one editing flag chooses the matching edit call. When neither flag is set, or both
     * are, the text goes to sendCommentOrReply. Only that new-comment-or-reply path skips blank
     * text.
     */
    private fun sendComment(comment: String) {
        if (isEditingComment && !isEditingReplyComment) {
            viewModel.editComment(idVideo, idComment.orZero(), comment)
            isEditingComment = false
            // orZero turns a null id into zero before the call; the id is reset as soon as the
            // request is issued, not when the result arrives.
            idComment = Int.ZERO
        } else if (!isEditingComment && isEditingReplyComment) {
            viewModel.editReplyComment(idVideo, idReplyComment.orZero(), comment)
            isEditingReplyComment = false
            idReplyComment = Int.ZERO
        } else {
            sendCommentOrReply()
        }
    }

    /**
     * Reads the box again instead of using the passed text, trims it itself, and does nothing when
     * it is blank.
     */
    private fun sendCommentOrReply() {
        val comment = binding.viewComment.etComment.text.toString()
        if (comment.isNotBlank()) {
            if (lastCommentReplyModel == null) {
                viewModel.sendCommentVideo(idVideo, comment.trim())
            } else {
                // The !! holds because the null check just above and this call run together on the
                // main thread.
                viewModel.reply(idVideo, lastCommentReplyModel!!, comment.trim())
            }
        }
    }

    private fun setNumComments(numComments: Int) {
        // The plural form is picked by numComments, which is also passed as the format argument.
        binding.tvNumComments.text = resources.getQuantityString(R.plurals.comments, numComments, numComments)
    }

    /**
     * Handles the first page: it fills the list, records paging state and toggles the shared
     * progress loader.
     */
    fun observer(result: ResultViewState<MasterCommentVideoModel>) {
        when (result) {
            is ResultViewState.Loading -> {
                binding.progressLoader.visibility = if (result.show) View.VISIBLE else View.GONE
            }
            is ResultViewState.Success -> {
                val list = result.data.list
                val next = result.data.next
                totalItemCount = result.data.count
                // Example: a next link whose offset query parameter is 20 gives hasNextItems true
                // and nextOffSet 20. A null or blank link gives false and null. A non-numeric
                // offset makes toInt throw.
                hasNextItems = !next.isNullOrBlank()
                nextOffSet =
                    next?.let { if (it.isNotBlank()) Uri.parse(it).getQueryParameter("offset")?.toInt() else null }
                // addAll is used for the first page, while observerMoreItems appends with
                // addMoreList.
                adapter.addAll(list)
                // The loading row is shown only while another page exists, and removed once the
                // last page has arrived.
                if (hasNextItems) {
                    adapter.addLoading()
                } else {
                    adapter.removeLoading()
                }
                // The label counts what the adapter holds, replies included, not totalItemCount.
                setNumComments(adapter.getNumCommentsAndReplies())
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Same handling as observer for later pages, except Loading is ignored, so no spinner shows
     * while paging.
     */
    fun observerMoreItems(result: ResultViewState<MasterCommentVideoModel>) {
        when (result) {
            is ResultViewState.Loading -> {}
            is ResultViewState.Success -> {
                val list = result.data.list
                val next = result.data.next
                totalItemCount = result.data.count
                hasNextItems = !next.isNullOrBlank()
                nextOffSet =
                    next?.let { if (it.isNotBlank()) Uri.parse(it).getQueryParameter("offset")?.toInt() else null }
                adapter.addMoreList(list)
                if (hasNextItems) {
                    adapter.addLoading()
                } else {
                    adapter.removeLoading()
                }
                setNumComments(adapter.getNumCommentsAndReplies())
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Returns the Coil Disposable when a photo is loaded into the round avatar, and null when
     * there is no user or no photo.
     */
    fun observerUser(userEntity: UserEntity?): Disposable? = with(binding.viewComment) {
        this@CommentsBottomSheet.userEntity = userEntity
        adapter.setUser(userEntity)

        if (userEntity != null) {
            userEntity.photo?.let { photo ->
                this.ivUserComment.load(photo) {
                    transformations(CircleCropTransformation())
                    placeholder(com.norlaria.base.R.drawable.ic_placeholder)
                }
            }
        } else null
    }

    /**
     * Loading disables the input, so no second send can start until Success or Error turns it back
     * on.
     */
    fun observerSendComment(result: ResultViewState<CommentVideoModel>) = with(binding.viewComment) {
        when (result) {
            is ResultViewState.Loading -> {
                setDisableOrEnableComment(enable = false)
                binding.progressLoader.visibility = if (result.show) View.VISIBLE else View.GONE
            }
            is ResultViewState.Success -> {
                // Clearing the reply target first means the next text typed goes out as a new
                // comment.
                refreshSendComment()
                setDisableOrEnableComment(enable = true)
                etComment.setText("")
                adapter.sendComment(result.data)
                setNumComments(adapter.getNumCommentsAndReplies())
                // The host receives the id of the newly created comment.
                successComment.invoke(result.data.id)
            }
            is ResultViewState.Error -> {
                refreshSendComment()
                setDisableOrEnableComment(enable = true)
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Restores the default hint and leaves reply mode.
     */
    private fun refreshSendComment() {
        binding.viewComment.etComment.hint = getString(R.string.community_comment_hint)
        lastCommentReplyModel = null
    }

    private fun setDisableOrEnableComment(enable: Boolean) = with(binding.viewComment) {
        this.etComment.isEnabled = enable
        this.ibSendMessage.isEnabled = enable
    }

    /**
     * onScrolled fires on every scroll step. Clearing hasNextItems before loading keeps it to one
     * request per page. For example, 11 rows including the loading row, with a total of 35, passes
     * the check and loads more.
     */
    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val itemCount = layoutManager.itemCount
            if (hasNextItems) {
                hasNextItems = false
                if (totalItemCount != null) {
                    if (itemCount <= totalItemCount!!) {
                        loadMoreItems()
                    }
                }
            }
        }
    }

    /**
     * When nextOffSet is null no request is made, and hasNextItems has already been cleared by the
     * caller.
     */
    private fun loadMoreItems() {
        if (nextOffSet != null) {
            viewModel.getMoreComments(idVideo, nextOffSet!!)
        }
    }

    /**
     * Like results only surface errors; the list is not changed on success.
     */
    fun observerLike(result: ResultViewState<Unit>) {
        when (result) {
            is ResultViewState.Loading -> {}
            is ResultViewState.Success -> {}
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * The result pairs the parent comment with the new reply, so the adapter can place the reply
     * under its parent.
     */
    fun observerReplyComment(result: ResultViewState<Pair<CommentVideoModel, RepliedCommentVideoModel>>) =
        with(binding.viewComment) {
            when (result) {
                is ResultViewState.Loading -> {
                    setDisableOrEnableComment(enable = false)
                }
                is ResultViewState.Success -> {
                    val (commentModel, replyCommentModel) = result.data
                    refreshSendComment()
                    setDisableOrEnableComment(enable = true)
                    etComment.setText("")
                    adapter.addReplyToComment(commentModel, replyCommentModel)
                    setNumComments(adapter.getNumCommentsAndReplies())
                    // The host is given the reply's id, just as it is given a new comment's id in
                    // observerSendComment.
                    successComment.invoke(replyCommentModel.id)
                }
                is ResultViewState.Error -> {
                    refreshSendComment()
                    setDisableOrEnableComment(enable = true)
                    etComment.setText("")
                    (activity as BaseActivity<*>).showErrorDialog(result.resultError)
                }
            }
        }

    /**
     * The replies page carries the parent's id, which the adapter uses to attach the replies;
     * nextOffSetReplies of that parent then feeds its next onClickSeeReplies request.
     */
    fun observerRepliesOfComment(result: ResultViewState<MasterRepliesOfCommentVideoModel>) {
        when (result) {
            is ResultViewState.Loading -> {}
            is ResultViewState.Success -> {
                with(result.data) {
                    // A non-null but blank next link sets this true while the offset stays null.
                    hasMoreItemsReplies = next != null
                    nextOffSetReplies[this.idComment] =
                        next?.let { if (it.isNotBlank()) Uri.parse(it).getQueryParameter("offset")?.toInt() else null }
                    adapter.addRepliesOfComment(this.idComment, this.list)
                }
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * On success the adapter replaces the comment text by id, and a confirmation snackbar is
     * shown.
     */
    fun observerEditComment(result: ResultViewState<Pair<Int, String>>) = with(binding.viewComment) {
        when (result) {
            is ResultViewState.Loading -> {
                setDisableOrEnableComment(enable = false)
            }
            is ResultViewState.Success -> {
                val (id, comment) = result.data
                refreshSendComment()
                setDisableOrEnableComment(enable = true)
                etComment.setText("")
                adapter.editComment(id, comment)
                binding.root.showCustomSnackbar("Se editó el comentario")
            }
            is ResultViewState.Error -> {
                refreshSendComment()
                setDisableOrEnableComment(enable = true)
                etComment.setText("")
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Relies on commentModel, set by onEditReplyComment, to find the reply in the adapter.
     */
    fun observerEditReplyComment(result: ResultViewState<Pair<Int, String>>) = with(binding.viewComment) {
        when (result) {
            is ResultViewState.Loading -> {
                setDisableOrEnableComment(enable = false)
            }
            is ResultViewState.Success -> {
                val (id, comment) = result.data
                refreshSendComment()
                setDisableOrEnableComment(enable = true)
                etComment.setText("")
                adapter.editReplyComment(commentModel, id, comment)
                binding.root.showCustomSnackbar("Se editó el comentario")
            }
            is ResultViewState.Error -> {
                refreshSendComment()
                setDisableOrEnableComment(enable = true)
                etComment.setText("")
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * The comment was already removed in onDeleteComment, so this only resets the input and
     * reports the outcome; it is not added back on error.
     */
    fun observerDeleteComment(result: ResultViewState<Int>) {
        when (result) {
            is ResultViewState.Loading -> {
                setDisableOrEnableComment(enable = false)
            }
            is ResultViewState.Success -> {
                refreshSendComment()
                setDisableOrEnableComment(enable = true)
                binding.viewComment.etComment.setText("")
                binding.root.showCustomSnackbar("Comentario eliminado")
            }
            is ResultViewState.Error -> {
                refreshSendComment()
                setDisableOrEnableComment(enable = true)
                binding.viewComment.etComment.setText("")
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Mirrors observerDeleteComment for replies, which onDeleteReplyComment has already removed.
     */
    fun observerDeleteReplyComment(result: ResultViewState<Int>) {
        when (result) {
            is ResultViewState.Loading -> {
                setDisableOrEnableComment(enable = false)
            }
            is ResultViewState.Success -> {
                refreshSendComment()
                setDisableOrEnableComment(enable = true)
                binding.viewComment.etComment.setText("")
                binding.root.showCustomSnackbar("Comentario eliminado")
            }
            is ResultViewState.Error -> {
                refreshSendComment()
                setDisableOrEnableComment(enable = true)
                binding.viewComment.etComment.setText("")
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Builds a Snackbar with empty default text and a transparent background, then inserts the
     * inflated custom view at index 0 of the Snackbar layout, where it shows the message. Tapping
     * the icon dismisses it.
     */
    private fun View.showCustomSnackbar(message: String) {
        // Inflar el diseño personalizado del Snackbar
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent; its layout parameters come from the Snackbar layout once the
        // view is added below.
        val customView = inflater.inflate(R.layout.layout_snackbar_custom, null)

        // Crear el Snackbar
        val snackbar = Snackbar.make(this, "", Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)

        // Configurar el layout personalizado
        val binding = LayoutSnackbarCustomBinding.bind(customView)
        binding.snackbarText.text = message
        binding.snackbarIcon.setOnClickListener { snackbar.dismiss() }

        // Ajustar los parámetros
        val params = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM
        params.bottomMargin = 16.dpToPx(requireContext()) // Convertir de dp a píxeles
        // Fills the width at the bottom with a 16 dp margin; these are CoordinatorLayout
        // parameters.
        snackbar.view.layoutParams = params

        // Añadir la vista personalizada al Snackbar
        (snackbar.view as Snackbar.SnackbarLayout).addView(customView, 0)

        // Mostrar el Snackbar
        snackbar.show()
    }

    companion object {
        /**
         * Tag under which callers can add or find this sheet in a FragmentManager.
         */
        const val TAG = "CommentsBottomSheet"
    }
}
