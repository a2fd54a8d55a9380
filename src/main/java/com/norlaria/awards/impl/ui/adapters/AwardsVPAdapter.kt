/*
 * Supplies a two-page ViewPager2 with fragments: position 0 shows points and awards, and every
 * other position shows the rules. The two navigation callbacks go only to a first page made here;
 * one the framework restores has none and falls back to the host activity's OnAwardsListener.
 */
package com.norlaria.awards.impl.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norlaria.awards.impl.ui.fragment.PointsAndAwardsFragment
import com.norlaria.awards.impl.ui.fragment.RulesFragment

class AwardsVPAdapter(
    frag : FragmentManager,
    lifecycle: Lifecycle,
    private val onGoToNanoListener : (() -> Unit)? = null,
    private val onGoToMyCoursesListener : (() -> Unit)? = null
) : FragmentStateAdapter(frag,lifecycle) {
    override fun getItemCount() = 2

    /**
     * Any position other than 0 yields a new RulesFragment, and listeners not passed to the
     * constructor stay null.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0)
            PointsAndAwardsFragment(onGoToNanoListener, onGoToMyCoursesListener)
        else
            RulesFragment()
    }

}
