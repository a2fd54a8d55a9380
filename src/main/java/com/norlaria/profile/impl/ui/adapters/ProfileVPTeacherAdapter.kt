/*
 * Supplies the pager pages for a teacher's profile, adding a courses page only when the teacher
 * has courses. Publication pages receive onClickVideo so video taps reach the host.
 */
package com.norlaria.profile.impl.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norlaria.profile.impl.ui.fragments.ListPublicationFragment
import com.norlaria.profile.impl.ui.fragments.NewCoursesFragment
import com.norlaria.profile.impl.viewmodel.model.Course
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

class ProfileVPTeacherAdapter(
    frag: FragmentManager,
    lifecycle: Lifecycle,
    private val idUser: Long,
    private val coursesTeach: List<Course>,
    private val onClickVideo: (List<NorlariaVideoModel>, NorlariaVideoModel, Int) -> Unit
) : FragmentStateAdapter(frag, lifecycle) {
    /**
     * An empty course list leaves a single page; otherwise there are two.
     */
    override fun getItemCount() = if(coursesTeach.isEmpty()) 1 else 2

    /**
     * With courses, page 0 is the course list and page 1 the publications; without them, page 0 is
     * the publications.
     */
    override fun createFragment(position: Int): Fragment = when(position){
        0 -> if(coursesTeach.isNotEmpty()) NewCoursesFragment.newInstance(coursesTeach) else ListPublicationFragment.newInstance(idUser, onClickVideo)
        1 -> ListPublicationFragment.newInstance(idUser, onClickVideo)
        else -> NewCoursesFragment.newInstance(coursesTeach)
    }

}
