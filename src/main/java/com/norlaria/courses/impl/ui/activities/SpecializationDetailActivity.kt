/*
 * Shows one specialization's name and its courses, loaded by slug through a Koin-injected view
 * model. setupView wires the back button and a CoursesRVAdapter, then asks the view model for the
 * specialization named by the intent's slug. setupObservers sends each ResultViewState from
 * getSpecialization to observer, which toggles the loader, fills the views or shows an error
 * dialog. Tapping a course opens its detail screen by id.
 */
package com.norlaria.courses.impl.ui.activities

import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.courses.databinding.ActivitySpecializationDetailBinding
import com.norlaria.courses.impl.ui.adapters.CoursesRVAdapter
import com.norlaria.courses.impl.viewmodel.SpecializationDetailViewModel
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpecializationDetailActivity : BaseActivity<ActivitySpecializationDetailBinding>(ActivitySpecializationDetailBinding::inflate) {

    private val viewModel: SpecializationDetailViewModel by viewModel()

    override fun setupObservers() {
        viewModel.getSpecialization.observe(this) { result ->
            observer(result)
        }
    }

    override fun setupView() {
        with(binding) {
            ivBack.setOnClickListener {
                finish()
            }

            // The adapter is set here because the Success branch casts rvCourses.adapter to
            // CoursesRVAdapter to add the loaded courses.
            rvCourses.adapter = CoursesRVAdapter(onClickWatch = onClickWatchCourse)

            val slug = intent.getStringExtra("SLUG_SPECIALIZATION_EXTRA")
            // Without the slug extra no request is made, so the screen keeps its empty views.
            if (slug != null) {
                viewModel.getSpecialization(slug)
            }
        }
    }

    private fun observer(result: ResultViewState<SpecializationModel>) {
        with(binding) {
            when (result) {
                is ResultViewState.Loading -> loader(result.show)
                is ResultViewState.Success -> {
                    // Courses are added to the adapter's existing items, and a null courses list
                    // adds nothing.
                    tvNameSpecialization.text = result.data.name
                    (rvCourses.adapter as CoursesRVAdapter).addAll(result.data.courses ?: emptyList())
                }

                is ResultViewState.Error -> {
                    showErrorDialog(result.resultError)
                }
                else -> {}
            }
        }
    }

    /**
     * Passes the tapped course's id to the course detail screen.
     */
    private val onClickWatchCourse: (CourseModel) -> Unit = {
        NavigationActivity.goToCourseDetailActiviy(this, it.id)
    }
}
