/*
 * Declares the settings activity, which inflates its layout through the binding and does nothing
 * more in setupView.
 */
package com.norlaria.settings.impl.ui.activities

import com.norlaria.base.ui.BaseActivity
import com.norlaria.settings.databinding.SettingsActivityBinding

class SettingsActivity : BaseActivity<SettingsActivityBinding>(SettingsActivityBinding::inflate) {

    override fun setupView() {

    }

}
