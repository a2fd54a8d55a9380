/*
 * Hosts the feedback screen by adding a new FeedBackFragment into the bound frame layout whenever
 * setupView runs.
 */
package com.norlaria.settings.impl.ui.activities

import com.norlaria.base.ui.BaseActivity
import com.norlaria.settings.databinding.FeedbackActivityBinding
import com.norlaria.settings.impl.ui.fragments.FeedBackFragment

class FeedbackActivity : BaseActivity<FeedbackActivityBinding>(FeedbackActivityBinding::inflate) {
    override fun setupView() {
        supportFragmentManager.beginTransaction()
            .add(binding.frameLayout.id, FeedBackFragment())
            .commit()
    }
}
