/*
 * Shows the home screen as a list of sections and drives a shimmer placeholder, pull-to-refresh
 * and toasts from two LiveData streams in HomeViewModel. Home data is requested on every resume,
 * on every swipe and on every active-trivia update. A successful load whose header section carries
 * a user triggers a second, ranking request, and its result updates the adapter's position. The
 * adapter receives all click callbacks, which lead to activities, a deep link, a tab change or a
 * points dialog. Views and the adapter are assigned in onViewCreated before the observers attach,
 * because the observers use those fields.
 */
package com.norlaria.home.impl.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.TabChangeNotifier
import com.norlaria.home.impl.core.model.SectionData
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.norlaria.trivia.impl.utils.TriviaGameFirebaseUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment: Fragment() {


    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeLayout: SwipeRefreshLayout
    private lateinit var shimmerLayout: ShimmerFrameLayout

    private lateinit var homeAdapter: HomeAdapter

    private val viewModel:HomeViewModel by viewModel()

    private var tabChangeListener: OnTabChangeListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored only when the host context implements OnTabChangeListener; otherwise the field
        // stays null.
        if (context is OnTabChangeListener) {
            tabChangeListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Firebase listener is never removed, so it is added once per fragment rather than on
        // every view creation.
        observeFirebaseTrivia()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.norlaria.home.R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        recyclerView = view.findViewById(com.norlaria.home.R.id.recycler_view_home)
        swipeLayout = view.findViewById(com.norlaria.home.R.id.swipeRefreshLayout)
        shimmerLayout = view.findViewById(com.norlaria.home.R.id.shimmer)

        val safeContext = requireContext()
        recyclerView.layoutManager = LinearLayoutManager(safeContext)


        // The adapter starts with an empty list; sections and the ranking position arrive later
        // through updateSections and updatePosition. The scope is tied to the view lifecycle, so
        // coroutines launched with it are cancelled when the view is destroyed.
        homeAdapter = HomeAdapter(
            viewLifecycleOwner.lifecycleScope,
            emptyList(),
            null,
            onTriviaLink = {
                NavigationActivity.goToTriviasActivity(context!!)
            },
            onTriviaClickListener = { trivia ->
                context?.let { ctx ->
                    if (viewModel.isLogged()) {
                        // Opens the trivia currently held by CurrentTrivia and passes the clicked
                        // item's start time; if no trivia is current, the click does nothing.
                        CurrentTrivia.getCurrentTrivia()?.let {
                            NavigationActivity.goToTriviaDetail(
                                requireContext(),
                                it.id,true,trivia.startDatetime
                            )
                        }
                    } else {
                        // Guests are sent to authentication instead of the trivia.
                        NavigationActivity.goToAuthActivity(ctx)
                    }
                }
            },
            onNewsLink = {
                navigateToVideo()
            },
            onNewClickListener = {
                navigateToNew(it.id,it.url,it.description)
            },
            onMoreCourseClick = {
                NavigationActivity.goFreeCourses(context!!)
            },
            onCourseClickListener = {
                navigateToCourse(it.redirectUrl)
            },
            onHeaderAction = {
                NavigationActivity.goToAuthActivity(context!!)
            },
            onNavigateRanking = {
                TabChangeNotifier.changeTab(2)
            },
            onRulesPointsInfo = {
                PointsFragment.newInstance(viewModel.isLogged()).show(
                    parentFragmentManager,
                    "PointsFragment"
                )
            }
        )


        recyclerView.adapter = homeAdapter


        // Uses the views and adapter assigned above, so it must stay after those assignments.
        observeHomeState()
    }

    private fun observeFirebaseTrivia() {

        // Every active-trivia update triggers a full home reload.
        TriviaGameFirebaseUtils.observeActiveTrivia(){
            viewModel.loadHomeData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the screen on first display and again when returning
        // from the activities opened by the click handlers.
        viewModel.loadHomeData()
    }

    private fun navigateToVideo(){
        // The NavController matches this URI against declared deep links and throws if no
        // destination declares it.
        val deepLinkUri = Uri.parse("norlaria://cms/news/video")
        val request = NavDeepLinkRequest.Builder
            .fromUri(deepLinkUri)
            .build()
        findNavController().navigate(request)
    }

    private fun navigateToNew(id:Int,url: String,description:String) {
        val intent = Intent()
        // The activity is named by string, so there is no compile-time link to it; the extra keys
        // must match the ones that activity reads.
        intent.setClassName(context!!, "com.norlaria.video.impl.ui.activities.NewWebViewActivity")
        intent.putExtra("id", id)
        intent.putExtra("description", description)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun navigateToCourse(url: String) {
        // Only the final path piece is passed on: for example, "cursos/excel-basico/" becomes
        // "excel-basico".
        val lastSegment = getLastSegment(url)
        NavigationActivity.goToLandingCourse(context!!,lastSegment)
    }

    private fun getLastSegment(url: String): String {
        // A value without any slash is returned unchanged, and an empty string stays empty.
        return url
            .trimEnd('/')                // remueve "/" al final
            .substringAfterLast("/")     // toma lo último después del último slash
    }

    private fun observeHomeState(){
        swipeLayout.setOnRefreshListener {
            viewModel.loadHomeData()
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // recreating the view does not stack duplicates.
        viewModel.homeData.observe(viewLifecycleOwner){ state ->
            when(state){
                is ResultViewState.Loading -> {
                    showLoading()
                }
                is ResultViewState.Success -> {
                    val data = state.data
                    val sections = data.sections
                    // A response without a section of type "header" is shown without the ranking.
                    val header = sections.firstOrNull { it.type == "header" }

                    val headerData = header?.data as? SectionData.HeaderData


                    // When the header carries a user, the shimmer stays visible while the ranking
                    // loads, and the ranking observer hides it. Without a user no ranking is
                    // requested, so loading ends here.
                    if( headerData?.user != null){
                        viewModel.loadRanking()
                        homeAdapter.updateSections(sections)
                    }
                    else{

                        hideLoading()
                        homeAdapter.updateSections(sections)
                    }

                }
                is ResultViewState.Error -> {
                    hideLoading()
                    showError("Ocurrió un error al carga la home")
                }
                null -> Unit
            }
        }

        // The ranking states share the home load's shimmer, so a ranking Loading hides the list
        // again.
        viewModel.getRanking.observe(viewLifecycleOwner){ state ->
            when(state){
                is ResultViewState.Loading -> {
                    showLoading()
                }
                is ResultViewState.Success -> {
                    hideLoading()
                    val data = state.data
                    homeAdapter.updatePosition(data)
                }
                is ResultViewState.Error -> {
                    hideLoading()
                    showError("Ocurrió un error al carga la home")
                }
                null -> Unit
            }
        }
    }

    private fun showLoading() {
        // The whole swipe layout is hidden, not just the list, so the user cannot pull to refresh
        // during a load.
        swipeLayout.visibility = View.GONE
        shimmerLayout.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        swipeLayout.visibility = View.VISIBLE
        shimmerLayout.visibility = View.GONE
        // Stops the pull-to-refresh spinner, which otherwise keeps turning after a swipe-triggered
        // load.
        swipeLayout.isRefreshing = false
    }

    private fun showError(message: String?) {
        // A null message falls back to a generic text.
        Toast.makeText(requireContext(), message ?: "Error", Toast.LENGTH_SHORT).show()
    }
}
