/*
 * Lists the courses passed in when the fragment is created. setupView maps them into sections with
 * MyCoursesMapper and gives them to NewCoursesAdapter. The adapter's click callback opens the
 * tapped course's landing page through NavigationActivity. The list is fixed at creation, and
 * nothing here reloads it.
 */
package com.norlaria.profile.impl.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.profile.databinding.FragmentNewCoursesBinding
import com.norlaria.profile.impl.ui.adapters.NewCoursesAdapter
import com.norlaria.profile.impl.viewmodel.mapper.MyCoursesMapper
import com.norlaria.profile.impl.viewmodel.model.Course

class NewCoursesFragment(
    private val coursesTeach: List<Course>,
) : BaseFragment<FragmentNewCoursesBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewCoursesBinding {
        return FragmentNewCoursesBinding.inflate(inflater)
    }

    override fun setupView() {
        binding.myCoursesTeachRecyclerView.adapter = NewCoursesAdapter(MyCoursesMapper.transformResponseNewCourseToListSection(coursesTeach).toMutableList()){
            NavigationActivity.goToLandingCourse(requireContext(), it)
        }
    }
}
