/*
 * Drives a search screen that switches between a list of past queries and tabbed results. Typing
 * filters the history list, and a query is submitted by the keyboard search action or by tapping a
 * history entry. On submit, SearchViewModel searches users, videos and courses and reloads the
 * history. Three observers bound to the view lifecycle react to the results: history fills the
 * list, search results build a new tabbed pager, and follow results report errors or a loader
 * through the host BaseActivity. Visibility marks the mode: history shows while the field is
 * focused or empty, and the tabs and pager show after a successful search.
 */
package com.norlaria.search.impl.ui.fragments

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.norlaria.base.business.ProductTypesEnum
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.Quadruple
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.search.R
import com.norlaria.search.databinding.FragmentSearchBinding
import com.norlaria.search.impl.ui.adapters.HistoryAdapter
import com.norlaria.search.impl.ui.adapters.SearchResultsAdapter
import com.norlaria.search.impl.ui.models.CourseMatchModel
import com.norlaria.search.impl.ui.models.HistoryModel
import com.norlaria.search.impl.ui.models.UserMatchModel
import com.norlaria.search.impl.ui.models.VideoMatchModel
import com.norlaria.search.impl.ui.viewmodels.SearchViewModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : BaseFragment<FragmentSearchBinding>() {

    /**
     * A new mediator is created on every successful search. The previous one is detached first,
     * and the last one is detached in onDestroy.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Rebuilt on every successful search, because its callbacks capture that result's video list
     * and login flag.
     */
    private var searchResultsAdapter: SearchResultsAdapter? = null
    private val viewModel by viewModel<SearchViewModel>()
    /**
     * Built on first access in setupView, so onClickHistory, declared below, is already
     * initialized when it is captured.
     */
    private val historyAdapter: HistoryAdapter by lazy {
        HistoryAdapter(
            onClick = onClickHistory
        )
    }

    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    private val launcherProfileResultFollow = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getBooleanExtra("ARG_RESULT_DATA_FOLLOW", false).orFalse()
        }
    }
    /**
     * Following needs a session, so when isLogged is false the user goes to authentication and the
     * view model is not called.
     */
    private val onClickFollow   = { user: UserMatchModel, isFollow: Boolean, isLogged: Boolean ->
        if(isLogged)
            viewModel.followUser(user.id, isFollow)
        else
            NavigationActivity.goToAuthActivity(requireContext())
    }

    /**
     * Launching through launcherProfileResultFollow sends the opened screen's result back to the
     * callback above.
     */
    private val onClickUser = { user: UserMatchModel ->
        NavigationActivity.getProfileActivityIntent(
            requireContext(),
            bundleOf(
                "isOtherProfile" to true,
                "idUser" to user.id,
                "isCloseIcon" to false,
            )
        ).let { intent ->
            launcherProfileResultFollow.launch(intent)
        }
    }

    /**
     * The field is filled first because searchClick reads the query from the field's text.
     */
    private val onClickHistory = { query: String ->
        binding.inputLayoutSearch.editText?.setText(query)
        searchClick()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(layoutInflater)
    }

    /**
     * Binding to viewLifecycleOwner stops these observers when the view is destroyed, even if the
     * fragment itself stays alive.
     */
    override fun setupObservers() {
        viewModel.followUser.observe(viewLifecycleOwner) { result ->
            observerFollowUser(result)
        }

        viewModel.getHistorySearchObserver.observe(viewLifecycleOwner) {
            observerHistory(it)
        }

        viewModel.searchObserver.observe(viewLifecycleOwner) { result ->
            observerSearch(result)
        }
    }

    override fun setupView() {
        with(binding.rvSearchHistory){
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }
        // History is loaded up front so the list is ready when the field first gains focus.
        viewModel.getHistory()
        // Only gaining focus switches to history mode. Losing focus leaves the current visibility
        // alone.
        binding.inputLayoutSearch.editText?.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                binding.rvSearchHistory.visible()
                binding.tabLayout.gone()
                binding.vpSearchResults.gone()
            }
        }
        binding.inputLayoutSearch.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                // Every edit re-filters the history entries against the current text.
                historyAdapter.getFilter().filter(p0.toString())
            }
        })
        // Clearing the field returns to history mode even when focus has not changed.
        binding.inputLayoutSearch.editText?.doAfterTextChanged { text ->
            if(text.isNullOrEmpty()){
                binding.rvSearchHistory.visible()
                binding.tabLayout.gone()
                binding.vpSearchResults.gone()
            }
        }
        // Only the search action is consumed. Returning false for other actions lets the EditText
        // apply its default handling.
        binding.inputLayoutSearch.editText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchClick()
                // Dropping focus means the next tap on the field regains focus and fires the
                // listener that shows history again.
                binding.inputLayoutSearch.editText?.clearFocus()
                true
            } else {
                false
            }
        }
        binding.ivBack.setOnClickListener {
            (activity as BaseActivity<*>?)?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Any position outside 0..2 falls back to the videos title.
     */
    private fun getTitleTabLayout(position: Int): Int {
        return when(position) {
            0 -> R.string.search_tab_videos
            1 -> R.string.search_tab_courses
            2 -> R.string.search_tab_users
            else -> R.string.search_tab_videos
        }
    }

    /**
     * The history list hides at once. If the text is null, neither the search nor the history
     * reload runs.
     */
    private fun searchClick() {
        binding.rvSearchHistory.gone()
        binding.inputLayoutSearch.editText?.text?.let{
            viewModel.searchUsersAndVideos(it.toString())
            // history
            viewModel.getHistory()
        }
        // requireActivity throws when the fragment is detached, and the catch keeps a failed
        // keyboard hide from interrupting the search.
        try {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.inputLayoutSearch.editText?.windowToken, 0)
        }catch (ex: Exception){
            // nothing for now
        }
    }

    /**
     * Success needs no UI change here. Errors and the loader are delegated to the host activity.
     */
    private fun observerFollowUser(result: ResultViewState<Unit>) {
        when (result) {
            is ResultViewState.Success -> {
                //nothing for now
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
            is ResultViewState.Loading -> {
                (activity as BaseActivity<*>).loader(result.show)
            }
        }
    }

    /**
     * Reverses the list and keeps the first ten, so entries 1..15 reach the adapter as 15, 14, …,
     * 6. An empty list leaves the adapter's current items as they are.
     */
    private fun observerHistory(list: List<HistoryModel>){
        if(list.isNotEmpty()){
            historyAdapter.addAll(list.reversed().take(10))
        }
    }

    private fun observerSearch(result: ResultViewState<Quadruple<List<UserMatchModel>, List<VideoMatchModel>, List<CourseMatchModel>, Boolean>>) {
        when (result) {
            is ResultViewState.Success -> {
                binding.inputLayoutSearch.editText?.clearFocus()
                // The quadruple's order is users, videos, courses, then the login flag that the
                // adapter and the click callbacks use.
                val (user, videos, courses, isLogged) = result.data
                fun mapToNorlariaVideoModelList(videos: List<VideoMatchModel>): List<NorlariaVideoModel> {
                    return videos.map { it.mapToNorlariaVideoModel() }
                }
                // Mapped once and captured by the video click, so each tap passes the full result
                // list together with the tapped item and its position.
                val listVideos = mapToNorlariaVideoModelList(videos)
                searchResultsAdapter = SearchResultsAdapter(
                    childFragmentManager,
                    lifecycle,
                    isLogged,
                    onClickFollow = onClickFollow,
                    onClickUser = onClickUser,
                    onClickVideo = { item, position ->
                        NavigationActivity.goToNanoVideoListDetail(
                            requireContext(),
                            bundleOf(
                                "VIDEO_KEY" to item.mapToNorlariaVideoModel(),
                                "VIDEO_POSITION_KEY" to position,
                                "IS_LOGGED_KEY" to isLogged,
                                "FROM_SEARCH_KEY" to true
                            ).apply {
                                // The list screen reads it with getParcelableArrayList.
                                putParcelableArrayList("VIDEO_LIST_KEY", ArrayList(listVideos))
                            }
                        )

                    },
                    onClick = { item ->
                        if(item.type == ProductTypesEnum.TYPE_COURSE.id){
                            // Only items whose type equals the course id open the course landing.
                            // Every other type opens the specialization landing.
                            NavigationActivity.goToLandingCourse(requireContext(), item.slug)
                        }else{
                            NavigationActivity.goToLandingSpecialization(requireContext(), item.slug)
                        }
                    }
                )
                binding.vpSearchResults.adapter = searchResultsAdapter
                // TabLayoutMediator.attach requires the ViewPager2 to already have an adapter, so
                // the adapter must be assigned first.
                tabLayoutMediator?.detach()
                tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.vpSearchResults) { tab, position ->
                    tab.text = getString(getTitleTabLayout(position))
                }
                tabLayoutMediator?.attach()
                // Switches to results mode: the loader and history hide, and the tabs and pager
                // show.
                binding.loader.gone()
                binding.tabLayout.visible()
                binding.vpSearchResults.visible()
                binding.rvSearchHistory.gone()
                // Items are passed as videos, users, courses, which is a different order from the
                // destructured quadruple.
                searchResultsAdapter?.addAll(
                    videos,
                    user,
                    courses
                )
                Log.d("SEARCH", " USERS---- $user")
                Log.d("SEARCH", " VIDEOS---- $videos")
            }
            is ResultViewState.Error -> {
                binding.loader.gone()
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
            is ResultViewState.Loading -> {
                // Loading toggles only this fragment's own loader, unlike follow requests, which
                // use the activity loader.
                if(result.show)
                    binding.loader.visible()
                else
                    binding.loader.gone()
            }
        }
    }

    /**
     * Detaching the last mediator stops it syncing the tab layout with the pager.
     */
    override fun onDestroy() {
        tabLayoutMediator?.detach()
        super.onDestroy()
    }
}
