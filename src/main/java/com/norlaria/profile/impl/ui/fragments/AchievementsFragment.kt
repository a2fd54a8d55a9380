/*
 * Shows a paged list of achievements for either the signed-in user or the user given by idUser.
 * onResume asks the view model for the first page, and its result arrives through achievements,
 * which fills the adapter and switches the empty-state views. Each page brings a total count and a
 * next link, and the offset inside that link is kept for the following request. Scrolling then
 * loads that page through achievementsMore, with hasNextItems gating requests to one per page.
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
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.profile.databinding.FragmentAchievementsBinding
import com.norlaria.profile.impl.ui.adapters.AchievementsAdapter
import com.norlaria.profile.impl.viewmodel.AchievementsViewModel
import com.norlaria.profile.impl.viewmodel.model.Achievement
import com.norlaria.profile.impl.viewmodel.model.AchievementsPaginated
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * When isMyProfile is true, every request uses viewModel.getMyUserId() and idUser is ignored; the flag
 * also picks the empty-state layout. newInstance keeps both in arguments, which the framework
 * restores when it re-creates the fragment.
 */
class AchievementsFragment : BaseFragment<FragmentAchievementsBinding>() {

    private val isMyProfile: Boolean get() = arguments?.getBoolean(IS_MY_PROFILE_KEY) ?: false
    private val idUser: Long get() = arguments?.getLong(ID_USER_KEY) ?: 0L


    /**
     * True when the latest page had a non-blank next link; the scroll listener clears it as soon
     * as it sends a request.
     */
    private var hasNextItems = false
    /**
     * Taken from the next link, e.g. 20 from a next value ending in ?limit=10&offset=20; a page
     * without a next link leaves it unchanged.
     */
    private var nextOffSet : Int? = null

    private val achievementsAdapter by lazy { AchievementsAdapter() }

    /**
     * Total count reported with each page; while it is null, the scroll listener requests nothing.
     */
    private var totalItemCount : Int? = null

    private val viewModel: AchievementsViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAchievementsBinding = FragmentAchievementsBinding.inflate(inflater)

    override fun setupObservers() {
        viewModel.achievements.observe(viewLifecycleOwner){
            observerAchievements(it)
        }

        viewModel.achievementsMore.observe(viewLifecycleOwner){
            observerAchievementsMore(it)
        }
    }

    override fun setupView() {
        binding.rvAchievements.run {
            layoutManager = LinearLayoutManager(context)
            adapter = achievementsAdapter
            addOnScrollListener(rvScrollListener)
        }
    }

    /**
     * This runs every time the fragment returns to the foreground, so the first page is requested
     * again on each resume.
     */
    override fun onResume() {
        super.onResume()
        if (isMyProfile){
            viewModel.getAchievements(viewModel.getMyUserId())
        }
        else{
            viewModel.getAchievements(idUser)
        }

    }

    fun observerAchievements(result: ResultViewState<AchievementsPaginated>){
        when (result){
            is ResultViewState.Success -> {
                val results = (result.data?.results)
                val nextPage = (result.data?.next)
                totalItemCount = (result.data?.count)
                hasNextItems = !nextPage.isNullOrBlank()
                if (!nextPage.isNullOrBlank()){
                    val uri = Uri.parse(nextPage)
                    val offset = uri.getQueryParameter("offset")
                    // The offset must be a decimal integer, otherwise toInt throws.
                    nextOffSet = offset?.toInt()
                }
                results?.let { achievementsAdapter.addAll(it.toMutableList()) }
                // Only the first page decides the empty state; later pages never call this.
                hasEmptyAchievements(result.data?.results)
            }
            is ResultViewState.Error-> {
                (activity as? BaseActivity<*>)?.showErrorDialog(result.resultError)
            }
            else -> {}
        }
    }

    private fun hasEmptyAchievements(results: List<Achievement>?){
            with(binding) {
                // On the user's own profile, the layout's title stays and a button opens the rules
                // screen; on another user's profile, the title is replaced and the button is
                // hidden.
                if (isMyProfile) {
                    if (results.isNullOrEmpty()) {
                        rvAchievements.gone()
                        llNoAchievements.visible()
                        tvNoAchievementsTitle.visible()
                        btnKnowMore.visible()
                        btnKnowMore.setOnClickListener {
                            NavigationActivity.goToRules(requireContext())
                        }
                    } else {
                        rvAchievements.visible()
                        llNoAchievements.gone()

                    }
                }

                else {
                    if (results.isNullOrEmpty()) {
                        rvAchievements.gone()
                        llNoAchievements.visible()
                        tvNoAchievementsTitle.text = "Aún no cuenta con logros"
                        tvNoAchievementsTitle.visible()
                        btnKnowMore.gone()
                    } else {
                        rvAchievements.visible()
                        llNoAchievements.gone()
                    }
                }
            }
    }


    fun observerAchievementsMore(result: ResultViewState<AchievementsPaginated>){
        when (result){
            is ResultViewState.Success -> {
                val results = (result.data?.results)
                val nextPage = (result.data?.next)
                totalItemCount = (result.data?.count)
                hasNextItems = !nextPage.isNullOrBlank()
                if (!nextPage.isNullOrBlank()){
                    val uri = Uri.parse(nextPage)
                    val offset = uri.getQueryParameter("offset")
                    nextOffSet = offset?.toInt()
                }
                // A loading item is added only when another page remains, before this page's
                // results are appended.
                if (hasNextItems) achievementsAdapter.addLoading()
                results?.let { achievementsAdapter.addMore(it) }
            }
            is ResultViewState.Error-> {
                (activity as? BaseActivity<*>)?.showErrorDialog(result.resultError)
            }
            else -> {}
        }
    }


    // Requests the next page once the last row is visible, while fewer items than the total have
    // been loaded
    private val rvScrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val totalItemsLoaded = mLayoutManager.itemCount
            if (hasNextItems && mLayoutManager.findLastVisibleItemPosition() >= totalItemsLoaded - 1){
                // onScrolled fires for every scroll step, so the flag is cleared before the
                // request. It becomes true again only when observerAchievementsMore sees a new
                // next link.
                hasNextItems = false
                val total = totalItemCount
                // Compares the layout manager's item count with the server total; e.g. 20 loaded
                // of a count of 45 requests the page at nextOffSet.
                if (total != null && totalItemsLoaded <= total) {
                    if (isMyProfile) viewModel.getAchievementsMore(viewModel.getMyUserId(), nextOffSet) else viewModel.getAchievementsMore(idUser, nextOffSet)
                }

            }
        }
    }

    companion object {
        private const val IS_MY_PROFILE_KEY = "IS_MY_PROFILE_KEY"
        private const val ID_USER_KEY = "ID_USER_KEY"

        fun newInstance(isMyProfile: Boolean, idUser: Long) = AchievementsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_MY_PROFILE_KEY, isMyProfile)
                putLong(ID_USER_KEY, idUser)
            }
        }
    }
}
