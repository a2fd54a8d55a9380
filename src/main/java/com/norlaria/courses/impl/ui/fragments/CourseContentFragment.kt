/*
 * Shows a course's modules in a list, with a progress bar and label for completed lessons.
 * newInstance serializes the module list to JSON and stores it, together with the progress
 * parcelable, in arguments. setupView rebuilds the adapter, list and progress from those arguments
 * each time the view is created. updateProgressLessons and updateItems refresh an existing view,
 * so they need binding and the adapter installed by setupView.
 */
package com.norlaria.courses.impl.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlaria.base.ui.BaseFragment
import com.norlaria.courses.R
import com.norlaria.courses.databinding.FragmentCourseContentBinding
import com.norlaria.courses.impl.ui.adapters.ModulesAdapter
import com.norlaria.courses.impl.viewmodel.CourseDetailViewModel
import com.norlaria.courses.impl.viewmodel.model.EnrollmentModulesModel
import com.norlaria.courses.impl.viewmodel.model.LessonModel
import com.norlaria.courses.impl.viewmodel.model.ModuleModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * onClickLesson is null when the system re-creates the page; its lesson taps then go to the host
 * activity's CourseDetailViewModel.
 */
class CourseContentFragment(
    private val onClickLesson: ((LessonModel) -> Unit)? = null
) : BaseFragment<FragmentCourseContentBinding>() {

    private val courseDetailViewModel: CourseDetailViewModel by sharedViewModel()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCourseContentBinding {
        return FragmentCourseContentBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        with(binding) {
            rvModules.adapter = ModulesAdapter(onClickLesson = onClickLesson ?: { courseDetailViewModel.goPlayLessonById(it) })
            val modules = arguments?.getString(MODULES_KEY_EXTRA)
            val progressLessons = arguments?.getParcelable<EnrollmentModulesModel>(PROGRESS_LESSON_KEY_EXTRA)
            progressLessons?.let {
                // Integer percentage: 3 completed of 8 gives 300 / 8 = 37. A total of 0 leaves the
                // bar unchanged, but the label is still set.
                if (it.total != 0) pbLessons.progress = (it.completed * 100) / it.total
                tvLessons.text = getString(
                    R.string.course_detail_lessons_completed,
                    it.completed.toString(),
                    it.total.toString()
                )
            }
            modules?.let {
                // The anonymous TypeToken keeps the generic List<ModuleModel> type, so Gson builds
                // ModuleModel items rather than generic maps.
                val modulesModel: List<ModuleModel> = Gson().fromJson(it, object: TypeToken<List<ModuleModel>>(){}.type)
                (binding.rvModules.adapter as ModulesAdapter).addAll(modulesModel)
            }
        }
    }

    fun updateProgressLessons(progressModel: EnrollmentModulesModel?): Unit? = with(binding) {
        // Writing the value back into arguments means a later setupView, such as after the view is
        // recreated, shows this progress instead of the one given to newInstance.
        arguments?.putParcelable(PROGRESS_LESSON_KEY_EXTRA, progressModel)
        progressModel?.let {
            if (it.total != 0) pbLessons.progress = (it.completed * 100) / it.total
            tvLessons.text = getString(
                R.string.course_detail_lessons_completed,
                it.completed.toString(),
                it.total.toString()
            )
        }
    }

    // Relies on setupView having installed a ModulesAdapter; the cast fails for any other adapter.
    fun updateItems(list: List<ModuleModel>){
        Log.d("UPDATE_ITEMS", "list: $list")
        arguments?.putString(MODULES_KEY_EXTRA, Gson().toJson(list))
        (binding.rvModules.adapter as ModulesAdapter).addAll(list)
    }

    companion object {
        private const val MODULES_KEY_EXTRA = "MODULE_KEY_EXTRA"
        private const val PROGRESS_LESSON_KEY_EXTRA = "PROGRESS_LESSON_KEY_EXTRA"

        fun newInstance(
            progress: EnrollmentModulesModel?,
            list: List<ModuleModel>,
            onClickLesson: (LessonModel) -> Unit
        ): CourseContentFragment {
            return CourseContentFragment(
                onClickLesson = onClickLesson
            ).apply {
                // The module list is stored in the bundle as a JSON string, which setupView parses
                // back with Gson.
                val modulesParsed = Gson().toJson(list)
                arguments = Bundle().apply {
                    putString(MODULES_KEY_EXTRA, modulesParsed)
                    putParcelable(PROGRESS_LESSON_KEY_EXTRA, progress)
                }
            }
        }
    }
}
