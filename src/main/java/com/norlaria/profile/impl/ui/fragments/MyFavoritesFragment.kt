/*
 * Shows the user's favorite videos as a list that loads LOAD_LIMIT items per page. setupView
 * attaches the adapter and scroll listener, then asks the view model for the first page with a
 * null offset. Each ResultViewState the view model publishes goes to observer, which updates the
 * paging state (hasNextItems, nextOffSet, totalItemCount) and adds rows. The scroll listener reads
 * that state to request the next page, so a new page is requested only after the previous Success
 * has set hasNextItems again.
 */
package com.norlaria.profile.impl.ui.fragments

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.profile.databinding.FragmentMyFavoritesBinding
import com.norlaria.profile.impl.ui.adapters.FavoritesAdapter
import com.norlaria.profile.impl.viewmodel.MyFavoritesViewModel
import com.norlaria.video.impl.viewmodel.model.ListNorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A page that the framework re-creates without onClickVideo hands video taps to its ProfileFragment.
 */
class MyFavoritesFragment(
    private val onClickVideo: ((
        listVideos: List<NorlariaVideoModel>,
        video: NorlariaVideoModel,
        position: Int,
    ) -> Unit)? = null
) : BaseFragment<FragmentMyFavoritesBinding>() {
    private val viewModel: MyFavoritesViewModel by viewModel()

    companion object {
        private const val LOAD_LIMIT = 10
    }

    /**
     * Only a Success with a non-blank next link sets this to true, and the scroll listener clears
     * it before it requests a page.
     */
    private var hasNextItems = false
    /**
     * This is the offset of the next page, read from the next link. It stays null until the first
     * Success, and the loader uses that to tell a first load apart from later ones.
     */
    private var nextOffSet: Int? = null
    private var totalItemCount: Int? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyFavoritesBinding {
        return FragmentMyFavoritesBinding.inflate(inflater, container, false)
    }

    override fun setupObservers() {
        viewModel.getFavorites.observe(viewLifecycleOwner) {
            observer(it)
        }
    }

    override fun setupView() {
        binding.apply {
            rvFavorites.adapter = FavoritesAdapter(onClickVideo = onClickVideo ?: { list, video, position ->
                (requireParentFragment() as ProfileFragment).onClickVideo(list, video, position)
            })
            rvFavorites.addOnScrollListener(rvScrollListener)
        }
        viewModel.getFavorites(LOAD_LIMIT, nextOffSet)
    }

    private val rvScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val itemCount: Int = layoutManager.getItemCount()
            val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()

            // Clearing the flag first makes every later scroll event do nothing until the response
            // arrives, so the same offset is not requested twice.
            if (hasNextItems && lastVisibleItem >= itemCount - 1) {
                hasNextItems = false
                totalItemCount?.let {
                    if (itemCount <= it) {
                        viewModel.getFavorites(LOAD_LIMIT, nextOffSet)
                    }
                }
            }
        }
    }

    private fun observer(result: ResultViewState<ListNorlariaVideoModel>) = binding?.run {
        when (result) {
            is ResultViewState.Loading -> {
                // The full-screen loader appears only for the first page; later pages use the
                // adapter's loading row instead.
                videosLoader.isVisible = result.show && nextOffSet == null
            }
            is ResultViewState.Success -> {

                totalItemCount = result.data.count

                val next = result.data.next
                if (!next.isNullOrBlank()) {
                    hasNextItems = true
                    // For example, next = "...?offset=10" gives nextOffSet 10. A next link without
                    // an offset parameter leaves nextOffSet null.
                    nextOffSet = Uri.parse(next)
                        .getQueryParameter("offset")?.toInt()
                } else {
                    hasNextItems = false
                }

                if (hasNextItems) {
                    (rvFavorites.adapter as FavoritesAdapter).addLoading()
                }

                result.data.results?.let { list ->
                    (rvFavorites.adapter as FavoritesAdapter).apply {
                        // Each page is shown in reverse of the order it was received. An empty
                        // adapter is filled with addAll; otherwise the page is appended with
                        // addMoreAll.
                        if (itemCount == 0) addAll(
                            list.reversed()
                        ) else addMoreAll(list.reversed())
                    }
                }
            }
            is ResultViewState.Error -> (activity as BaseActivity<*>).showErrorDialog(result.resultError)
        }
    }
}
