/*
 * Shows video search matches, binding an RVVideosAdapter over a mutable copy of the list when it
 * has items and otherwise showing the empty-search placeholder. Clicks reach onClickVideo with the
 * model and an Int chosen by the adapter, and later results are appended through addAll. The
 * lifecycle logs only trace fragment creation under one tag.
 */
package com.norlaria.search.impl.ui.fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.visible
import com.norlaria.search.databinding.FragmentVideosBinding
import com.norlaria.search.impl.ui.adapters.RVVideosAdapter
import com.norlaria.search.impl.ui.models.VideoMatchModel

class VideosResultFragment(private val list: List<VideoMatchModel> = emptyList(), var onClickVideo: (VideoMatchModel, Int) -> Unit = { _, _ -> }): BaseFragment<FragmentVideosBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideosBinding =
        FragmentVideosBinding.inflate(inflater, container, false)

    override fun setupView() {
        with(binding) {
            Log.d("VIEW_PAGER_CREATE_FRAGMENT", "onViewCreated VideosResultFragment")
            if(list.isNotEmpty()) {
                llEmptySearch.gone()
                val adapter = RVVideosAdapter(list.toMutableList(), onClickVideo)
                rvVideos.recycledViewPool.clear()
                rvVideos.adapter = adapter
            }
            else{
                llEmptySearch.visible()
            }
        }
    }

    fun addAll(list: List<VideoMatchModel>) {
        with(binding){
            // After setupView saw an empty list (as on a page the fragment manager rebuilt) no
            // adapter is attached, so one is attached here as setupView does.
            if(rvVideos.adapter != null){
                (rvVideos.adapter as RVVideosAdapter).addAll(list)
            } else if(list.isNotEmpty()) {
                llEmptySearch.gone()
                rvVideos.adapter = RVVideosAdapter(list.toMutableList(), onClickVideo)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d("VIEW_PAGER_CREATE_FRAGMENT", "onStart VideosResultFragment")
    }

    override fun setupObservers() {
    }

}
