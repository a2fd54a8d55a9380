/*
 * Shows one user's videos as a paged list. setupView builds the adapter, attaches the scroll
 * listener and asks the view model for the first page. The observer receives each result and
 * stores the next offset, the total count and whether more pages exist, then adds the rows. The
 * scroll listener reads that shared state to request the following page, and clears hasNextItems
 * so that only one request goes out until the next Success sets it again.
 */
package com.norlaria.profile.impl.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.visible
import com.norlaria.profile.databinding.FragmentListPublicationBinding
import com.norlaria.profile.impl.ui.adapters.PublicationAdapter
import com.norlaria.profile.impl.viewmodel.VideosPublicationViewModel
import com.norlaria.video.impl.viewmodel.model.ListNorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * newInstance keeps the user id in arguments. onClickVideo cannot be kept there, so a page that the
 * framework re-creates without it hands video taps to its ProfileFragment.
 */
class ListPublicationFragment(
    private val onClickVideo: ((
        List<NorlariaVideoModel>,
        NorlariaVideoModel,
        Int
    ) -> Unit)? = null,
) : BaseFragment<FragmentListPublicationBinding>() {

    private val idUserProfile: Long get() = arguments?.getLong(ID_USER_KEY) ?: 0L

    private lateinit var adapter: PublicationAdapter
    private val viewModel: VideosPublicationViewModel by viewModel()

    private var nextOffSet: Int? = null
    private var hasNextItems: Boolean = false
    private var totalItemCount: Int? = null

    /**
     * Runs on every scroll event and, once the last adapter row is visible, compares its position
     * with the server's total. For example, position 10 against a count of 25 requests the next
     * page.
     */
    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastItemVisible = layoutManager.findLastVisibleItemPosition()
            if (hasNextItems && lastItemVisible >= layoutManager.itemCount - 1) {
                // The flag is cleared before the request so that later scroll events don't send
                // the call again. If totalItemCount is null, the flag is still cleared and no
                // request is sent.
                hasNextItems = false
                totalItemCount?.let {
                    if (lastItemVisible <= it) {
                        viewModel.getVideosByIdUser(
                            idUserProfile,
                            nextOffSet,
                        )
                    }
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentListPublicationBinding {
        return FragmentListPublicationBinding.inflate(inflater)
    }

    override fun setupObservers() {
        with(viewModel) { getVideosObserver.observe(viewLifecycleOwner, ::observer) }
    }

    override fun setupView() {
        binding.apply {
            adapter = PublicationAdapter(
                onClickVideo = onClickVideo ?: { list, video, position ->
                    (requireParentFragment() as ProfileFragment).onClickVideo(list, video, position)
                }
            )
            rvPublication.adapter = adapter
            rvPublication.addOnScrollListener(rvScrollListener)
        }
        viewModel.getVideosByIdUser(idUserProfile, nextOffSet)
    }

    private fun observer(result: ResultViewState<ListNorlariaVideoModel>) {
        binding.run {
            when (result) {
                is ResultViewState.Loading -> {
                    // The loader is shown only for the first page, because nextOffSet stays null
                    // until a Success arrives with a next link.
                    if (result.show && nextOffSet == null) videosLoader.visible()
                    else videosLoader.gone()
                }
                is ResultViewState.Success -> {
                    val next = result.data.next
                    totalItemCount = result.data.count
                    hasNextItems = !next.isNullOrBlank()

                    if (hasNextItems) {
                        // The offset is read from the query of the next-page URL that the server
                        // returns.
                        nextOffSet = Uri.parse(next).getQueryParameter("offset")?.toInt()
                    }
                    if (hasNextItems) adapter.addLoading()
                    result.data.results?.let {
                        // The first page goes in through addAll while the adapter is empty, and
                        // later pages go through addMore.
                        if (adapter.itemCount == 0) adapter.addAll(it)
                        else adapter.addMore(it)
                    }
                    // The empty state is shown when the server count is null or zero, whatever
                    // rows the adapter holds.
                    hasEmptyPublications(!(totalItemCount != null && totalItemCount != 0))
                }
                is ResultViewState.Error -> (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Shows or hides the empty image and text together.
     */
    private fun hasEmptyPublications(isEmpty: Boolean) {
        binding.run {
            if (isEmpty) {
                ivEmpty.visible()
                tvEmpty.visible()
            } else {
                ivEmpty.gone()
                tvEmpty.gone()
            }
        }
    }

    companion object {
        private const val ID_USER_KEY = "ID_USER_KEY"

        fun newInstance(
            idUserProfile: Long,
            onClickVideo: (List<NorlariaVideoModel>, NorlariaVideoModel, Int) -> Unit,
        ) = ListPublicationFragment(onClickVideo).apply {
            arguments = Bundle().apply { putLong(ID_USER_KEY, idUserProfile) }
        }
    }
}
