/*
 * Supplies the five pages of a course detail pager and builds each page fragment from the course
 * given at construction. FragmentStateAdapter creates each page once and then keeps it. Module and
 * progress data that arrives later therefore reaches the first page through updateModuleContent,
 * which finds the live fragment in the FragmentManager and pushes the values into it.
 */
package com.norlaria.courses.impl.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.norlaria.courses.impl.ui.fragments.AboutThisCourseContentFragment
import com.norlaria.courses.impl.ui.fragments.AssessmentContentFragment
import com.norlaria.courses.impl.ui.fragments.CommentsContentFragment
import com.norlaria.courses.impl.ui.fragments.CourseContentFragment
import com.norlaria.courses.impl.ui.fragments.DownloadsContentFragment
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.EnrollmentModulesModel
import com.norlaria.courses.impl.viewmodel.model.LessonModel
import com.norlaria.courses.impl.viewmodel.model.ModuleModel

class CourseDetailVPAdapter(
    private val frag: FragmentManager,
    lifecycle: Lifecycle,
    private var course: CourseModel? = null,
    private val onClickLesson: (LessonModel) -> Unit,
) : FragmentStateAdapter(frag, lifecycle) {
    /**
     * Call this only after page 0 has been created. Before that the tag lookup finds no fragment
     * and the cast throws, so the caller must wait until the pager has shown or kept the first
     * page.
     */
    fun updateModuleContent(
        enrollmentProgress: EnrollmentModulesModel?,
        list: List<ModuleModel>
    ) {
        // FragmentStateAdapter tags its fragments "f" + item id; position 0 is the course content
        val courseContentFragment =
            frag.findFragmentByTag("f0") as CourseContentFragment
        courseContentFragment.updateItems(list)
        courseContentFragment.updateProgressLessons(enrollmentProgress)
    }

    /**
     * The count is fixed at five and must match the branches of createFragment. Any position from
     * 5 up would reach the error branch.
     */
    override fun getItemCount() = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CourseContentFragment.newInstance(
            course?.enrollment?.modules,
            course?.modules ?: emptyList(),
            onClickLesson
        )
        1 -> CommentsContentFragment.newInstance(course)
        2 -> AboutThisCourseContentFragment.newInstance(course)
        3 -> AssessmentContentFragment.newInstance(course)
        4 -> DownloadsContentFragment.newInstance(course)
        else -> error("Invalid position $position")
    }
}
