package com.norlaria.onboarding.ui

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.onboarding.R
import com.norlaria.onboarding.databinding.OnboardingActivityBinding
import com.norlaria.onboarding.ui.pager.OnboardPagerAdapter
import com.norlaria.onboarding.viewmodel.OnboardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts a five-page ViewPager2 with five indicator views and one button, and treats position 4 as
 * the last page.
 */
class OnboardingActivity : BaseActivity<OnboardingActivityBinding>(
    OnboardingActivityBinding::inflate
) {
    private val viewModel: OnboardViewModel by viewModel()
    /**
     * Lazy, so the adapter is first built when setupView assigns it to the pager.
     */
    private val pagerAdapter: OnboardPagerAdapter by lazy {
        OnboardPagerAdapter(this)
    }

    /**
     * Swipes and button taps both change the page, and this callback keeps the indicators and the
     * button label in step with either.
     */
    private val pagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            bulletsActiveByPage(position)
            setButtonTextByPosition(position)
        }
    }

    /**
     * Position 4 shows the start string, and every other position shows continuee.
     */
    private fun setButtonTextByPosition(position: Int) {
        binding.btnContinue.text = getString(
            if (position == 4) com.norlaria.base.R.string.start
            else com.norlaria.base.R.string.continuee
        )
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, OnboardingActivity::class.java)
            // CLEAR_TASK with NEW_TASK clears the activities already in the task, so onboarding
            // becomes its root, and the call also works from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    override fun setupView() {
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(pagerCallback)
        binding.btnContinue.setOnClickListener {
            nextItemPager()
        }
    }

    /**
     * On the last page this passes true to setNoShowOnbard and opens the main screen in a new
     * task; otherwise it smooth-scrolls one page ahead, which fires pagerCallback.
     */
    private fun nextItemPager() {
        if (binding.pager.currentItem == 4) {
            viewModel.setNoShowOnbard(true)
            NavigationActivity.goToMainActivityNewTask(this)
        } else binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
    }

    /**
     * Every indicator starts as nonselected and only the one for the position is switched;
     * position 2 selects viewPage3, and a position outside 0..4 leaves all five nonselected.
     */
    private fun bulletsActiveByPage(position: Int) {
        var bg1 = R.drawable.pager_indicator_nonselected
        var bg2 = R.drawable.pager_indicator_nonselected
        var bg3 = R.drawable.pager_indicator_nonselected
        var bg4 = R.drawable.pager_indicator_nonselected
        var bg5 = R.drawable.pager_indicator_nonselected
        when (position) {
            0 -> bg1 = R.drawable.pager_indicator_selected
            1 -> bg2 = R.drawable.pager_indicator_selected
            2 -> bg3 = R.drawable.pager_indicator_selected
            3 -> bg4 = R.drawable.pager_indicator_selected
            4 -> bg5 = R.drawable.pager_indicator_selected
        }
        setBackgroundPage(bg1, bg2, bg3, bg4, bg5)
    }

    private fun setBackgroundPage(
        bg1: Int, bg2: Int, bg3: Int, bg4: Int, bg5: Int
    ) {
        binding.viewPage1.setBackgroundResource(bg1)
        binding.viewPage2.setBackgroundResource(bg2)
        binding.viewPage3.setBackgroundResource(bg3)
        binding.viewPage4.setBackgroundResource(bg4)
        binding.viewPage5.setBackgroundResource(bg5)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback that setupView registered on the pager.
        binding.pager.unregisterOnPageChangeCallback(pagerCallback)
    }

}
