/*
 * Inflates the ActivitySearchNavBinding layout through BaseActivity and adds no view setup of its
 * own.
 */
package com.norlaria.search.impl.ui.activities

import com.norlaria.base.ui.BaseActivity
import com.norlaria.search.databinding.ActivitySearchNavBinding

class SearchActivity : BaseActivity<ActivitySearchNavBinding>(ActivitySearchNavBinding::inflate) {

    override fun setupView() = Unit
}
