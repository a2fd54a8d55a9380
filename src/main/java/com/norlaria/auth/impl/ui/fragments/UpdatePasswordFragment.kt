/*
 * Lets a user set a new password from a reset deep link. setupView takes the token from the link
 * argument, or pops the screen if there is none. On tap it checks both fields and passes the token
 * and the confirm text to the view model. The view model's result stream then drives the host
 * activity's loader, its error dialog or navigation to login.
 */
package com.norlaria.auth.impl.ui.fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.norlaria.auth.R
import com.norlaria.auth.databinding.FragmentUpdatePasswordBinding
import com.norlaria.auth.impl.viewmodel.UpdatePasswordViewModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePasswordFragment :
    BaseFragment<FragmentUpdatePasswordBinding>() {

    private val viewModel by viewModel<UpdatePasswordViewModel>()

    /**
     * Stays null until setupView reads the deep-link argument, and is sent as an empty string if
     * still null.
     */
    private var tokenToChangePassword: String? = null


    companion object {
        const val BUNDLE_DEEPLINK_URI = "deeplink_uri_arg"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUpdatePasswordBinding = FragmentUpdatePasswordBinding.inflate(inflater, container, false)

    override fun setupObservers() = with(viewModel) {
        onChangePasswordObserver.observe(viewLifecycleOwner, ::observer)
    }

    override fun setupView() = with(binding) {
        initToolbar()
        val deepLinkToken = arguments?.getString(BUNDLE_DEEPLINK_URI)
        if (deepLinkToken != null){
            // The token is the last path segment of the deep link
            tokenToChangePassword = deepLinkToken.split("/").last()
            Log.d("TOKEN_CHANGE_DEEPLINK","tokenToChangePassword received")
        }else{
            // With no argument there is no token, so the screen leaves the back stack, though the
            // click listener below is still attached.
            findNavController().popBackStack()
        }
        btnUpdatePassword.setOnClickListener {
            // Field errors are cleared only after validation passes.
            if (isValidPasswords()) {
                tilNewPassword.apply {
                    isErrorEnabled = false
                    error = ""
                }
                tilConfirmPassword.apply {
                    isErrorEnabled = false
                    error = ""
                }
                // The confirm field's text is sent as typed, and validation compared the texts
                // as typed.
                viewModel.changePassword(
                    tokenToChangePassword ?: "",
                    tilConfirmPassword.editText?.text.toString()
                )
            }
        }
    }

    private fun initToolbar() = with(binding.appBar) {
        topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        topAppBar.title = getString(R.string.update_password_title)
    }

    /**
     * A blank new password is checked first and a blank confirm field second, each marking its own
     * field and disabling the other's error. Otherwise the texts are compared as typed, so "abc "
     * does not match "abc", and a mismatch returns false without setting any error.
     */
    private fun isValidPasswords(): Boolean = with(binding) {
        val newPassword = tilNewPassword.editText?.text.toString()
        val confirmPassword = tilConfirmPassword.editText?.text.toString()
        when {
            newPassword.isBlank() -> {
                tilNewPassword.apply {
                    isErrorEnabled = true
                    error = "Ingrese una contraseña"
                }
                tilConfirmPassword.apply { isErrorEnabled = false }
                false
            }
            confirmPassword.isBlank() -> {
                tilConfirmPassword.apply {
                    isErrorEnabled = true
                    error = "Ingrese la nueva contraseña"
                }
                tilNewPassword.apply { isErrorEnabled = false }
                false
            }
            else -> newPassword == confirmPassword
        }
    }

    /**
     * The casts require the host activity to be a BaseActivity. Success and Error both hide the
     * loader before navigating to login or showing the dialog.
     */
    internal fun observer(resultViewState: ResultViewState<Unit>)  {
        when (resultViewState) {
            is ResultViewState.Loading -> (activity as BaseActivity<*>).loader(resultViewState.show)

            is ResultViewState.Success -> {
                (activity as BaseActivity<*>).loader(false)
                findNavController().navigate(R.id.action_UpdatePassword_to_Login)
            }

            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).loader(false)
                (activity as BaseActivity<*>).showErrorDialog(
                    resultError = resultViewState.resultError
                )
            }
        }
    }
}
