/*
 * Hosts the profile navigation graph. NavigationActivity starts it by class name with the extras
 * idUser, isOtherProfile and isCloseIcon, which become the start arguments of ProfileFragment.
 * Its layout carries the loading overlay that the profile fragments show through loader().
 */
package com.norlaria.profile.impl.ui.activities

import androidx.navigation.fragment.NavHostFragment
import com.norlaria.base.ui.BaseActivity
import com.norlaria.profile.R
import com.norlaria.profile.databinding.ActivityMainProfileBinding

class MainProfileActivity : BaseActivity<ActivityMainProfileBinding>(ActivityMainProfileBinding::inflate) {

    override fun setupView() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_profile) as NavHostFragment
        navHostFragment.navController.setGraph(R.navigation.nav_graph_profile, intent.extras)
    }
}
