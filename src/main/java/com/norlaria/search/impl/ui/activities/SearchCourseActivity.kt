/*
 * Runs a course search screen: typed queries go to the view model, and results first show as a
 * compact grouped list that can switch to a detailed view with tabs for all results,
 * specializations and courses. The state observer sorts each successful, non-empty response and
 * stores it in results. The total count, the tabs and the tab filters all read from that one list.
 * Taps in any adapter go to goToCourse, which opens a landing screen based on the product type.
 * Clearing the query empties all three adapters and hides both result groups.
 */
package com.norlaria.search.impl.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.norlaria.base.business.ProductTypesEnum
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.visible
import com.norlaria.landing.ui.activities.CourseLandingActivity
import com.norlaria.landing.ui.activities.SpecializationLandingComposeActivity
import com.norlaria.search.R
import com.norlaria.search.databinding.ActivitySearchCourseBinding
import com.norlaria.search.impl.ui.adapters.CourseDetailGroupRVAdapter
import com.norlaria.search.impl.ui.adapters.CourseDetailRVAdapter
import com.norlaria.search.impl.ui.adapters.CourseSimpleGroupRVAdapter
import com.norlaria.search.impl.ui.models.CourseGroupModel
import com.norlaria.search.impl.ui.models.CourseMatchModel
import com.norlaria.search.impl.ui.util.Util
import com.norlaria.search.impl.ui.viewmodels.SearchCoursesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SearchCourseActivity :
    BaseActivity<ActivitySearchCourseBinding>(ActivitySearchCourseBinding::inflate) {

    val viewModel: SearchCoursesViewModel by viewModel()

    private val simpleRVAdapter = CourseSimpleGroupRVAdapter { goToCourse(it) }
    private val detailGroupRVAdapter = CourseDetailGroupRVAdapter { goToCourse(it) }
    private val detailListRVAdapter = CourseDetailRVAdapter { goToCourse(it) }

    /**
     * Latest sorted result groups. Only a non-empty success replaces them, so an empty response
     * leaves both this list and the visible rows unchanged.
     */
    private var results = listOf<CourseGroupModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.etSearch.requestFocus()
    }

    override fun setupObservers() {
        // Errors show a dialog and leave the current results in place. Each non-empty success
        // switches back to the compact view, even when the detailed view was open.
        viewModel.state.observe(this) { state ->
            when (state) {
                is ResultViewState.Error -> showErrorDialog(state.resultError)
                is ResultViewState.Success -> state.data.takeIf { it.isNotEmpty() }?.let { data ->
                    results = data.let { Util.sortSearchResults(it) }
                    binding.gResultsDetail.gone()
                    binding.gResultsSimple.visible()
                    simpleRVAdapter.setItems(results)
                    setTotalResults()
                }
                is ResultViewState.Loading -> Unit
            }
        }
    }

    /**
     * Adds up totalResults across all groups; for example, groups of 3 and 5 give 8. That sum is
     * formatted together with the current query text.
     */
    private fun setTotalResults() {
        var total = 0
        results.forEach { total += it.totalResults }
        binding.tvTotalResults.text = getString(
            R.string.search_total_results, total, binding.etSearch.text.toString()
        )
    }

    override fun setupView() {
        binding.rvResultsSimple.adapter = simpleRVAdapter
        binding.rvResultsDetailGroup.adapter = detailGroupRVAdapter
        binding.rvResultsDetailList.adapter = detailListRVAdapter

        binding.ivBack.setOnClick { onBackPressed() }

        // Clearing the text also runs the text watcher, which hides this icon; clearResults then
        // empties every adapter, because a short query never clears them.
        binding.ivClear.setOnClick {
            binding.etSearch.text.clear()
            clearResults()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // The clear icon appears for any non-empty text. Shortening the query to a single
            // character neither searches nor removes the results already shown.
            override fun afterTextChanged(text: Editable?) {
                text?.let {
                    binding.ivClear.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    // Search only once at least two characters are typed
                    if (text.length > 1) {
                        viewModel.searchCourse(text.toString())
                    }
                }
            }
        })

        // Tabs are rebuilt from the current results on every tap, so they reflect the latest
        // successful search.
        binding.tvSeeAll.setOnClick {
            binding.gResultsSimple.gone()
            binding.gResultsDetail.visible()
            setTabs()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (it.position) {
                        0 -> {
                            // The All tab shows every group through the group adapter and hides
                            // the flat list.
                            detailGroupRVAdapter.setItems(results)
                            binding.rvResultsDetailGroup.visible()
                            binding.rvResultsDetailList.gone()
                        }
                        1, 2 -> showFilteredResults(
                            if (it.text.toString() == getString(R.string.tab_results_courses)) {
                                ProductTypesEnum.TYPE_COURSE
                            } else {
                                ProductTypesEnum.TYPE_SPECIALIZATION
                            }
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Uses the first group whose typeId matches. If no group matches, nothing changes and
     * whichever list was visible stays.
     */
    private fun showFilteredResults(type: ProductTypesEnum) {
        results.firstOrNull { it.typeId == type.id }?.let {
            detailListRVAdapter.setItems(it.courses)
            binding.rvResultsDetailGroup.gone()
            binding.rvResultsDetailList.visible()
        }
    }

    private fun clearResults() {
        simpleRVAdapter.clear()
        detailGroupRVAdapter.clear()
        detailListRVAdapter.clear()
        binding.gResultsSimple.gone()
        binding.gResultsDetail.gone()
    }

    private fun setTabs() {
        // Existing tabs are removed first, so repeated See All taps rebuild the tabs instead of
        // appending more.
        binding.tabLayout.removeAllTabs()
        addTab(getString(com.norlaria.base.R.string.all))

        // The specialization and course tabs are added only when results hold a group of that
        // type.
        if (results.any { it.typeId == ProductTypesEnum.TYPE_SPECIALIZATION.id }) {
            addTab(getString(R.string.tab_results_specializations))
        }

        if (results.any { it.typeId == ProductTypesEnum.TYPE_COURSE.id }) {
            addTab(getString(R.string.tab_results_courses))
        }

        binding.tabLayout.getTabAt(0)?.select()
    }

    private fun addTab(title: String) {
        val newTab = binding.tabLayout.newTab()
        newTab.text = title
        binding.tabLayout.addTab(newTab)
    }

    /**
     * Only the course type opens CourseLandingActivity with the slug as an extra; every other type
     * opens the specialization landing screen.
     */
    private fun goToCourse(course: CourseMatchModel) {
        if (course.type == ProductTypesEnum.TYPE_COURSE.id) {
            val intent = Intent(this, CourseLandingActivity::class.java).apply {
                putExtra("EXTRA_PRODUCT_SLUG", course.slug)
            }
            startActivity(intent)
        } else {
            SpecializationLandingComposeActivity.start(this, course.slug)
        }
    }

    companion object {
        /**
         * Starts the screen with no extras, so every search begins from an empty query.
         */
        fun start(context: Context) {
            val intent = Intent(context, SearchCourseActivity::class.java)
            context.startActivity(intent)
        }
    }
}
