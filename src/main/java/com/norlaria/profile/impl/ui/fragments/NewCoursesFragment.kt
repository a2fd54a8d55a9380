/*
 * Lists the courses passed in when the fragment is created. setupView maps them into sections with
 * MyCoursesMapper and gives them to NewCoursesAdapter. The adapter's click callback opens the
 * tapped course's landing page through NavigationActivity. The list is fixed at creation, and
 * nothing here reloads it.
 */
package com.norlaria.profile.impl.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.profile.databinding.FragmentNewCoursesBinding
import com.norlaria.profile.impl.ui.adapters.NewCoursesAdapter
import com.norlaria.profile.impl.viewmodel.mapper.MyCoursesMapper
import com.norlaria.profile.impl.viewmodel.model.Course

/**
 * newInstance keeps the courses in arguments as JSON, which a re-created fragment reads back.
 */
class NewCoursesFragment : BaseFragment<FragmentNewCoursesBinding>() {

    private val coursesTeach: List<Course>
        get() = Gson().fromJson(arguments?.getString(COURSES_KEY) ?: "[]", object : TypeToken<List<Course>>() {}.type)

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewCoursesBinding {
        return FragmentNewCoursesBinding.inflate(inflater)
    }

    override fun setupView() {
        binding.myCoursesTeachRecyclerView.adapter = NewCoursesAdapter(MyCoursesMapper.transformResponseNewCourseToListSection(coursesTeach).toMutableList()){
            NavigationActivity.goToLandingCourse(requireContext(), it)
        }
    }

    companion object {
        private const val COURSES_KEY = "COURSES_KEY"

        fun newInstance(coursesTeach: List<Course>) = NewCoursesFragment().apply {
            arguments = Bundle().apply { putString(COURSES_KEY, Gson().toJson(coursesTeach)) }
        }
    }
}
