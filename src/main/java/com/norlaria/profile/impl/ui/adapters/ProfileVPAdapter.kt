/*
 * Supplies the profile screen's pager pages, choosing how many there are and which fragment fills
 * each from whether the profile is the viewer's own and whether the viewer is logged in.
 * Publication and favorites pages receive onClickVideo so video taps reach the host.
 */
package com.norlaria.profile.impl.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norlaria.profile.impl.ui.fragments.AchievementsFragment
import com.norlaria.profile.impl.ui.fragments.CoursesFragment
import com.norlaria.profile.impl.ui.fragments.ListPublicationFragment
import com.norlaria.profile.impl.ui.fragments.MyFavoritesFragment
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

class ProfileVPAdapter(
    frag: FragmentManager,
    lifecycle: Lifecycle,
    private val isMyProfile: Boolean,
    private val idUser: Long,
    private val isLogged: Boolean,
    private val onClickVideo: (List<NorlariaVideoModel>, NorlariaVideoModel, Int) -> Unit
) : FragmentStateAdapter(frag, lifecycle) {
    /**
     * Own profile and logged in gives 4 pages, own profile and not logged in gives 3, anyone else's
     * profile gives 2 when logged in and 1 when not.
     */
    override fun getItemCount() = if(isMyProfile && isLogged) 4 else if(isMyProfile && !isLogged) 3 else if(isLogged) 2 else 1

    /**
     * Traced: own and logged gives achievements, courses, publications, favorites; own and not
     * logged gives publications, courses, publications; another user's and logged gives
     * achievements, publications; another user's and not logged gives publications.
     */
    override fun createFragment(position: Int): Fragment =
        if( position == 0 && isLogged) AchievementsFragment.newInstance(isMyProfile, idUser)
        else if( position == 0 && !isLogged) ListPublicationFragment.newInstance(idUser, onClickVideo)
        else if( position == 1 && isMyProfile) CoursesFragment.newInstance(idUser)
        else if( position == 1 && !isMyProfile) ListPublicationFragment.newInstance(idUser, onClickVideo)
        else if( position == 2 ) ListPublicationFragment.newInstance(idUser, onClickVideo)
        else if( position == 3 && isMyProfile) MyFavoritesFragment(onClickVideo)
        else CoursesFragment.newInstance(idUser)
}
