/*
 * Shows the full-pass screen by adding a new FullPassFragment into the binding's frame layout,
 * through one fragment transaction, when setupView runs and the frame layout holds no fragment yet.
 */
package com.norlaria.fullpass.impl.ui.activities

import com.norlaria.base.ui.BaseActivity
import com.norlaria.fullpass.databinding.ActivityFullpassBinding
import com.norlaria.fullpass.impl.ui.fragments.FullPassFragment

class FullPassActivity : BaseActivity<ActivityFullpassBinding>(ActivityFullpassBinding::inflate) {

    override fun setupView() {
        if (supportFragmentManager.findFragmentById(binding.frameLayout.id) == null) {
            with(supportFragmentManager.beginTransaction()){
                add(binding.frameLayout.id , FullPassFragment())
                commit()
            }
        }
    }
}
