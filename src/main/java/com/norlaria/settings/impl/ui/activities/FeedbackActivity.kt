/*
 * Hosts the feedback screen by adding a new FeedBackFragment into the bound frame layout when
 * setupView runs and the layout does not already hold one.
 */
package com.norlaria.settings.impl.ui.activities

import com.norlaria.base.ui.BaseActivity
import com.norlaria.settings.databinding.FeedbackActivityBinding
import com.norlaria.settings.impl.ui.fragments.FeedBackFragment

class FeedbackActivity : BaseActivity<FeedbackActivityBinding>(FeedbackActivityBinding::inflate) {
    override fun setupView() {
        if (supportFragmentManager.findFragmentById(binding.frameLayout.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.frameLayout.id, FeedBackFragment())
                .commit()
        }
    }
}
