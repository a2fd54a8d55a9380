/*
 * Shows the waiting screen after a recovery email is sent, putting the email from the fragment
 * arguments into a message template and leaving the toolbar title empty. The toolbar's navigation
 * button pops the back stack.
 */
package com.norlaria.auth.impl.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.norlaria.auth.R
import com.norlaria.auth.databinding.FragmentEmailTokenWaitBinding
import com.norlaria.base.ui.BaseFragment

class RecoveryPasswordDeepLinkFragment : BaseFragment<FragmentEmailTokenWaitBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEmailTokenWaitBinding =
        FragmentEmailTokenWaitBinding.inflate(inflater, container, false)

    override fun setupView() {
        val binding = this.binding
        initToolbar()
        // With no arguments or no value under this key the email is null, and the string format
        // then writes the text null into the message.
        val email = arguments?.getString(ARG_EMAIL)
        val message = getString(R.string.recovery_wait_deeplink_message, email)
        binding.tvWaitingMessageLink.text = message
    }

    private fun initToolbar() {
        val appBar = binding.appBar
        appBar.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        appBar.topAppBar.title = ""
    }

    companion object {
        /**
         * Must match the key RecoveryPasswordFragment uses in the bundle it passes when navigating
         * here.
         */
        const val ARG_EMAIL = "ARG_EMAIL_PARAM"
    }
}
