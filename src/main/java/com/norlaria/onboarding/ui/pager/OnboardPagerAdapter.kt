/*
 * Supplies a ViewPager2 with five onboarding pages. Each page is an OnboardFragment built from one
 * drawable chosen by its position.
 */
package com.norlaria.onboarding.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norlaria.onboarding.R
import com.norlaria.onboarding.ui.fragment.OnboardFragment

class OnboardPagerAdapter(fm: FragmentActivity) :
    FragmentStateAdapter(fm) {

    companion object {
        /**
         * getItemCount returns this value. If it is raised without adding branches, every extra
         * page falls to the else branch and repeats the fifth image.
         */
        const val SIZE_ITEMS = 5
    }

    /**
     * Positions 0 to 3 map one-to-one to images 1 to 4. Position 4 and anything beyond it reach
     * else.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> OnboardFragment.newInstance(R.drawable.imb_onboarding_1)
        1 -> OnboardFragment.newInstance(R.drawable.imb_onboarding_2)
        2 -> OnboardFragment.newInstance(R.drawable.imb_onboarding_3)
        3 -> OnboardFragment.newInstance(R.drawable.imb_onboarding_4)
        else -> OnboardFragment.newInstance(R.drawable.imb_onboarding_5)
    }

    override fun getItemCount(): Int = SIZE_ITEMS
}
