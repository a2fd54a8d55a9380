/*
 * Shows a search screen that switches between a group of tap targets and a category list. Tapping
 * the search text opens the activity whose intent comes from the injected loader. The courses and
 * specializations taps ask the view model for categories, and a matching observer handles the
 * result. It reports errors and loading through the host activity; on success it replaces the taps
 * with the list and installs a new adapter. Both observers share one adapter field and one
 * RecyclerView, so the last success to arrive decides what is listed.
 */
package com.norlaria.courses.impl.ui.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.loader.FeatureActivityLoader
import com.norlaria.courses.databinding.FragmentSearchCoursesBinding
import com.norlaria.courses.impl.ui.activities.SearchCategoriesDetailActivity
import com.norlaria.courses.impl.ui.adapters.SearchCategoriesRVAdapter
import com.norlaria.courses.impl.viewmodel.SearchCoursesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class SearchCoursesFragment : BaseFragment<FragmentSearchCoursesBinding>() {

    /**
     * Resolved lazily on first access, so a missing Koin definition under this exact qualifier
     * only fails when the search text is tapped.
     */
    private val searchActivityLoader: FeatureActivityLoader by inject(named("SEARCH_COURSES_ACTIVITY"))
    private val viewModel: SearchCoursesViewModel by viewModel()
    /**
     * Null until the first successful load, then replaced on every success rather than updated.
     */
    private var mAdapter: SearchCategoriesRVAdapter? = null

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentSearchCoursesBinding.inflate(inflater, parent, false)

    override fun setupView() {
        with(binding) {
            tvSearch.setOnClick { startActivity(searchActivityLoader.getIntent(requireActivity())) }
            viewSpecializations.setOnClick { viewModel.getCategoriesSpecializations() }
            viewCourses.setOnClick { viewModel.getCategoriesCourses() }

            // Only flips visibility back, so the last adapter and its list stay attached to the
            // RecyclerView.
            ivBackCategories.setOnClick {
                groupCategories.visibility = View.GONE
                groupTaps.visibility = View.VISIBLE
            }
        }
    }

    override fun setupObservers() {
        with(binding) {
            // Error and Loading cast the host to BaseActivity, so a host of any other type throws
            // ClassCastException here.
            viewModel.getCategoriesCourses.observe(this@SearchCoursesFragment) { resultViewState ->
                when (resultViewState) {
                    is ResultViewState.Error -> (activity as BaseActivity<*>).showErrorDialog(
                        resultViewState.resultError
                    )
                    is ResultViewState.Loading -> (activity as BaseActivity<*>).loader(
                        resultViewState.show
                    )
                    is ResultViewState.Success -> {
                        visibleCategoriesView()
                        // Only B2C categories are listed for courses
                        resultViewState.data.filter { it.isB2C }.also {
                            // With five categories of which two are B2C, the adapter gets two
                            // items; if none match, the list group is still shown, just empty.
                            mAdapter = SearchCategoriesRVAdapter(it) { category ->
                                SearchCategoriesDetailActivity.startActivity(
                                    requireContext(),
                                    title = category.name,
                                    isSpecialization = false,
                                    categorySlug = category.slug
                                )
                            }
                            rvCategories.adapter = mAdapter
                        }
                    }
                }
            }

            viewModel.getCategoriesSpecializations.observe(this@SearchCoursesFragment) { resultViewState ->
                when(resultViewState){
                    is ResultViewState.Error -> (activity as BaseActivity<*>).showErrorDialog(
                        resultViewState.resultError
                    )

                    is ResultViewState.Loading -> (activity as BaseActivity<*>).loader(
                        resultViewState.show
                    )

                    is ResultViewState.Success -> {
                        visibleCategoriesView()
                        // Unlike courses, every category is passed unfiltered, and taps open the
                        // detail screen with isSpecialization set to true.
                        mAdapter = SearchCategoriesRVAdapter(resultViewState.data) { category ->
                            SearchCategoriesDetailActivity.startActivity(
                                requireContext(),
                                title = category.name,
                                isSpecialization = true,
                                categorySlug = category.slug
                            )
                        }
                        rvCategories.adapter = mAdapter
                    }
                }
            }
        }
    }

    /**
     * Exact inverse of the back handler in setupView, run before each new adapter is set.
     */
    private fun visibleCategoriesView() {
        with(binding){
            groupTaps.visibility = View.GONE
            groupCategories.visibility = View.VISIBLE
        }
    }
}
