/*
 * Shows a fixed list of course matches. setupView either hides the empty-search placeholder and
 * attaches an RVCoursesAdapter over a copy of the list, or shows the placeholder when the list is
 * empty. Later pages go through addAll straight to that adapter, and course clicks are forwarded
 * to the onClick callback given at construction or handed over later by the pager's adapter.
 */
package com.norlaria.search.impl.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.visible
import com.norlaria.search.databinding.FragmentCoursesResultBinding
import com.norlaria.search.impl.ui.adapters.RVCoursesAdapter
import com.norlaria.search.impl.ui.models.CourseMatchModel

class CoursesResultFragment(private val list: List<CourseMatchModel> = emptyList(), var onClick: (CourseMatchModel) -> Unit = {}): BaseFragment<FragmentCoursesResultBinding>() {
        override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCoursesResultBinding =
            FragmentCoursesResultBinding.inflate(layoutInflater)

        override fun setupView() {
            with(binding) {
                if(list.isNotEmpty()) {
                    llEmptySearch.gone()
                    coursesRecyclerView.recycledViewPool.clear()
                    coursesRecyclerView.adapter = RVCoursesAdapter(list.toMutableList(), onClick)
                }
                else{
                    llEmptySearch.visible()
                }
            }
        }

        fun addAll(list: List<CourseMatchModel>) {
            with(binding) {
                // When setupView found an empty list (as on a page the fragment manager rebuilt)
                // no adapter was attached then, so one is attached here as setupView does.
                if(coursesRecyclerView.adapter != null) {
                    (coursesRecyclerView.adapter as RVCoursesAdapter).addAll(
                        list
                    )
                } else if(list.isNotEmpty()) {
                    llEmptySearch.gone()
                    coursesRecyclerView.adapter = RVCoursesAdapter(list.toMutableList(), onClick)
                }
            }
        }

        override fun setupObservers() {
        }
}
