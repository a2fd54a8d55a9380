/*
 * Shows search results as three swipeable pages (videos, courses, users), each hosted by its own
 * fragment. The adapter owns three mutable lists and passes those same list instances to each
 * fragment when it is created, along with the click callbacks for that page. When new results
 * arrive, addAll refills the lists and triggers a rebind. Each rebind then looks up the fragment
 * already attached for that page (also one the fragment manager rebuilt after a recreation) and
 * hands it the current callbacks and list.
 */
package com.norlaria.search.impl.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.norlaria.search.impl.ui.fragments.CoursesResultFragment
import com.norlaria.search.impl.ui.fragments.UsersResultFragment
import com.norlaria.search.impl.ui.fragments.VideosResultFragment
import com.norlaria.search.impl.ui.models.CourseMatchModel
import com.norlaria.search.impl.ui.models.UserMatchModel
import com.norlaria.search.impl.ui.models.VideoMatchModel

/**
 * The default empty lists let a caller create the adapter before any results exist and fill it
 * later through addAll.
 */
internal class SearchResultsAdapter(
    private val frag: FragmentManager,
    lifecycle: Lifecycle,
    private val isLogged: Boolean,
    private val listVideos: MutableList<VideoMatchModel> = mutableListOf(),
    private val listUsers: MutableList<UserMatchModel> = mutableListOf(),
    private val listCourses: MutableList<CourseMatchModel> = mutableListOf(),
    private val onClickFollow: (
        user: UserMatchModel,
        seguir: Boolean,
        isFollowing: Boolean,
    ) -> Unit,
    private val onClickUser: (user: UserMatchModel) -> Unit,
    private val onClickVideo: (user: VideoMatchModel, position: Int) -> Unit,
    private val onClick: (item: CourseMatchModel) -> Unit
) : FragmentStateAdapter(frag, lifecycle) {

    /**
     * Empties and refills the existing list objects rather than replacing them, so fragments
     * created earlier still hold references to the same lists.
     */
    fun addAll(
        list: List<VideoMatchModel>,
        listUsers: List<UserMatchModel>,
        listCourses: List<CourseMatchModel>,
    ) {
        this.listVideos.clear()
        this.listUsers.clear()
        this.listCourses.clear()
        this.listVideos.addAll(list)
        this.listUsers.addAll(listUsers)
        this.listCourses.addAll(listCourses)
        // Triggers a rebind of every page, and each rebind pushes the refreshed lists to the
        // fragments already attached.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Finds the attached fragment by a tag made from the page index, so the page order here
        // must match the order used in createFragment.
        val fragment = frag.findFragmentByTag("f$position")
        // Before the fragment for a page is attached, the lookup returns null and nothing is
        // pushed; that fragment already got the list and callbacks in its constructor.
        if (fragment != null) {
            when (position) {
                0 ->
                    (fragment as VideosResultFragment).also { it.onClickVideo = onClickVideo }.addAll(
                        listVideos
                    )

                1 ->
                    (fragment as CoursesResultFragment).also { it.onClick = onClick }.addAll(
                        listCourses
                    )

                2 ->
                    (fragment as UsersResultFragment).also {
                        it.isLogged = isLogged
                        it.onClickFollow = onClickFollow
                        it.onClickUser = onClickUser
                    }.addAll(
                        listUsers
                    )
            }
        }
    }

    /**
     * Any index other than 0 or 1 produces the users page, so index 2 and any unexpected value
     * both map to users.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 ->
                VideosResultFragment(
                    listVideos,
                    onClickVideo
                )

            1 ->
                CoursesResultFragment(
                    listCourses,
                    onClick
                )
            else ->
                UsersResultFragment(
                    isLogged,
                    listUsers,
                    onClickFollow,
                    onClickUser
                )
        }
    }

    /**
     * Fixed at three pages, matching the three branches in createFragment and onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return 3
    }
}
