/*
 * Shows the settings list and routes taps on its entries. Each SettingEnum from the adapter goes
 * to goBySettingEnum. MANAGE_ACCOUNT opens the account activity through NavigationActivity, and
 * INTEREST navigates to InterestFragment through the generated direction. Every other value does
 * nothing.
 */
package com.norlaria.settings.impl.ui.fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.settings.R
import com.norlaria.settings.databinding.FragmentSettingsBinding
import com.norlaria.settings.impl.ui.adapters.SettingsRVAdapter
import com.norlaria.settings.impl.viewmodel.model.SettingEnum

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater,container,false)
    }

    override fun setupView() {
        with(binding) {
            initToolbar()
            rvSettings.adapter = SettingsRVAdapter(
                clickItem = {
                    goBySettingEnum(it)
                })
        }
    }

    private fun initToolbar() {
        with(binding) {
            appBar.topAppBar.setNavigationOnClickListener {
                // Here the back arrow finishes the whole activity rather than popping a fragment.
                activity?.finish()
            }
            appBar.topAppBar.title = getString(R.string.settings_title)
        }
    }

    private fun goBySettingEnum(settingsEnum: SettingEnum) {
        Log.d("SettingsActivity"," enum = $settingsEnum")
        // Taps that arrive while no activity is attached are ignored.
        if (activity!=null) {
            when (settingsEnum) {

                SettingEnum.MANAGE_ACCOUNT -> {
                    NavigationActivity.goToAdminAccountActivity(activity!!)
                }
                SettingEnum.INTEREST -> {
                    findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToInterestFragment())
                }
                else -> {}
            }
        }
    }



}
