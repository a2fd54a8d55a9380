/*
 * Collects an email, checks its format locally and asks the view model to send a recovery email.
 * The view model's result states then drive the activity loader, an error dialog, or navigation to
 * the waiting screen with the email. setupView wires the send button, and setupObservers
 * subscribes to results for the lifetime of the view.
 */
package com.norlaria.auth.impl.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.norlaria.auth.R
import com.norlaria.auth.databinding.FragmentRecoveryPasswordBinding
import com.norlaria.auth.impl.viewmodel.RecoveryPasswordViewModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.utils.isValidEmail
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecoveryPasswordFragment : BaseFragment<FragmentRecoveryPasswordBinding>() {

    /**
     * Resolved through Koin, so the same instance outlives view recreation while the fragment
     * lives.
     */
    private val viewModel: RecoveryPasswordViewModel by viewModel()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecoveryPasswordBinding =
        FragmentRecoveryPasswordBinding.inflate(inflater, container, false)

    override fun setupView() {
        val binding = this.binding
        initToolbar()

        binding.btnSendEmailRecoveryPassword.setOnClickListener {
            val email = getEmailUI()
            // A bad format shows the inline error and sends no request; a good one clears any
            // earlier error before sending.
            if (email.isValidEmail()) {
                binding.tilEmail.isErrorEnabled = false
                viewModel.sendEmailToRecovery(email)
            } else {
                binding.tilEmail.isErrorEnabled = true
                binding.tilEmail.error = getString(R.string.recovery_password_email_invalid_format)
            }
        }
    }

    override fun setupObservers() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
        // new view.
        viewModel.onSendEmailRecoveryObserver.observe(viewLifecycleOwner) {
            observer(it)
        }
    }

    private fun initToolbar() {
        val appBar = binding.appBar
        appBar.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        appBar.topAppBar.title = getString(R.string.recovery_password_title)
    }

    private fun getEmailUI(): String = binding.tilEmail.editText?.text.toString().trim()

    private fun observer(resultViewState: ResultViewState<Unit>) {
        // Every branch casts the host to BaseActivity<*>, so this fragment needs such an activity.
        when (resultViewState) {
            is ResultViewState.Loading -> {
                (activity as BaseActivity<*>).loader(resultViewState.show)
            }
            is ResultViewState.Success -> {
                (activity as BaseActivity<*>).loader(false)
                // The email is read from the field again at success time, not taken from the
                // request, and goes under the key that RecoveryPasswordDeepLinkFragment reads.
                findNavController().navigate(
                    R.id.go_wait_deep_link,
                    bundleOf(Pair(RecoveryPasswordDeepLinkFragment.ARG_EMAIL, getEmailUI()))
                )
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).loader(false)
                (activity as BaseActivity<*>).showErrorDialog(resultViewState.resultError)
            }
        }
    }
}
