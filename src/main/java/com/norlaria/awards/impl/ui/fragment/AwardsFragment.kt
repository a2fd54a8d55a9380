/*
 * Hosts a tabbed awards screen made of a ViewPager2 fed by AwardsVPAdapter, with tab titles
 * supplied through a TabLayoutMediator. The host activity must implement OnAwardsListener. It is
 * captured in onAttach and cleared in onDetach, and the pager's goToCommunity and goToCourses
 * callbacks forward to it. setupView wires the pager and attaches the mediator, and onDestroy
 * detaches the mediator.
 */
package com.norlaria.awards.impl.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norlaria.awards.R
import com.norlaria.awards.databinding.FragmentAwardsBinding
import com.norlaria.awards.impl.ui.adapters.AwardsVPAdapter
import com.norlaria.base.ui.BaseFragment

class AwardsFragment : BaseFragment<FragmentAwardsBinding>() {
    private lateinit var tabLayoutMediator: TabLayoutMediator
    private var listener: OnAwardsListener? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAwardsBinding = FragmentAwardsBinding.inflate(inflater, container, false)

    override fun setupView() {
        with(binding) {
            tabLayoutMediator =
                TabLayoutMediator(
                    tabLayout,
                    vpAwards
                ) { tab, position ->
                    setTabTextByPosition(tab, position)
                }

            // The adapter is set before attach because TabLayoutMediator.attach needs the
            // ViewPager2 to already have an adapter. The lambdas read listener when they are
            // called, so after onDetach they do nothing.
            vpAwards.adapter = AwardsVPAdapter(
                childFragmentManager,
                lifecycle,
                onGoToNanoListener = { listener?.goToCommunity() },
                onGoToMyCoursesListener = { listener?.goToCourses() })
            if (!tabLayoutMediator.isAttached) {
                tabLayoutMediator.attach()
            }
        }
    }

    private fun setTabTextByPosition(tab: TabLayout.Tab, position: Int) {
        // Position 1 gets the rules title. Position 0 and any other position get the
        // points-and-awards title.
        when (position) {
            0 -> tab.setText(R.string.tab_awards_points_and_awards)
            1 -> tab.setText(R.string.tab_awards_rules)
            else -> tab.setText(R.string.tab_awards_points_and_awards)
        }
    }

    override fun setupObservers() {

    }

    fun onFragmentVisible(isVisible: Boolean) {

    }

    override fun onDestroy() {
        tabLayoutMediator.detach()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host context does not implement
        // OnAwardsListener.
        if (context !is OnAwardsListener) {
            throw RuntimeException("$context must implement OnVisibilityChangedListener")
        }
        listener = context

    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
