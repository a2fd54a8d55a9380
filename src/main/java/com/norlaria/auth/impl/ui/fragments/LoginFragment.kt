/*
 * Runs an email and password login as a chain of view-model observers, each started by the
 * previous one's Success. The login button asks for validation, a valid email starts login, login
 * success updates the user, and that success fetches the FCM token and registers the device.
 * Device registration success, or no push token to register, returns RESULT_OK to the host
 * activity and finishes it. onStart refills the email field from the view model.
 */
package com.norlaria.auth.impl.ui.fragments

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.norlaria.auth.R
import com.norlaria.auth.databinding.FragmentLoginBinding
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.viewmodel.LoginViewModel
import com.norlaria.auth.impl.viewmodel.stateUi.EmailPasswordValidatorState
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.BaseView
import com.norlaria.session.impl.repository.entities.UserEntity
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    private val viewModel: LoginViewModel by viewModel()

    // Identificador de instalación, generado una vez y guardado en preferencias
    private val deviceId: String by lazy {
        val sharedPref = requireContext().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
        val storedId = sharedPref.getString("installation_id", null)
        storedId ?: UUID.randomUUID().toString().also {
            sharedPref.edit().putString("installation_id", it).apply()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(inflater, container, false)
    }

    /**
     * Bound to viewLifecycleOwner, so callbacks stop when the view is destroyed and are bound
     * again when it is recreated.
     */
    override fun setupObservers() {
        viewModel.onGetEmailObserver.observe(viewLifecycleOwner, ::observerEmail)
        viewModel.onLoginViewStateObserver.observe(viewLifecycleOwner, ::observer)
        viewModel.updateUser.observe(viewLifecycleOwner, ::observerUpdateUser)
        viewModel.validatorEmailPasswordStateObserver.observe(viewLifecycleOwner, ::observerValidator)
        viewModel.registerDevice.observe(viewLifecycleOwner, ::observerRegisterDevice)
    }

    override fun setupView() {
        initToolbar()
        binding.btnLogin.setOnClickListener {
            // This only validates. The login request itself is sent later by observerValidator,
            // once the email passes.
            viewModel.validateLogin(
                email = binding.tilEmail.editText?.text.toString(),
                password = binding.tilPassword.editText?.text.toString()
            )
        }
        binding.btnForgotPassword.setOnClickListener {
            findNavController().navigate(R.id.go_recovery_password)
        }
    }

    private fun registerDevice() {
        // Runs asynchronously. On failure it only logs and the login finishes without a device.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM_TOKEN", "Error al obtener el token.", task.exception)
                finishLogin()
                return@OnCompleteListener
            }

            val token = task.result
            Log.d("FCM_TOKEN", "Token: $token")

            // Registra el dispositivo con el token obtenido
            if (token?.isNotEmpty() == true) {
                viewModel.registerDevice(token, deviceId, "android")
            } else {
                finishLogin()
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen replaces the email field with whatever
        // the view model emits.
        viewModel.getEmailIfExists()
    }

    private fun initToolbar() {
        val toolbar = binding.appBar
        toolbar.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        toolbar.topAppBar.title = getString(R.string.login_title)
    }

    private fun observerEmail(resultEmail: String) {
        binding.tilEmail.editText?.setText(resultEmail)
    }

    private fun observerValidator(resultValidator: EmailPasswordValidatorState) {
        // Only the email result gates login. Both fields are read again from the inputs here
        // rather than taken from the state.
        if (resultValidator.emailCorrect) {
            binding.tilEmail.isErrorEnabled = false
            binding.tilEmail.error = null
            viewModel.login(
                email = binding.tilEmail.editText?.text.toString(),
                password = binding.tilPassword.editText?.text.toString()
            )
        } else {
            binding.tilEmail.isErrorEnabled = true
            binding.tilEmail.error = resultValidator.emailErrorMsg
        }
    }

    /**
     * Success hides the loader and moves straight on to the user update; the loader is next changed
     * by the device registration states.
     */
    private fun observer(resultViewState: ResultViewState<Unit>) {
        when (resultViewState) {
            is ResultViewState.Loading -> {
                (activity as BaseActivity<*>).loader(resultViewState.show)
            }

            is ResultViewState.Success -> {
                (activity as BaseActivity<*>).loader(false)
                viewModel.updateUser()
            }

            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).loader(false)
                (activity as BaseView).showErrorDialog(resultViewState.resultError)
            }
        }

    }

    /**
     * Loading is ignored, so the loader keeps whatever the login stage last set.
     */
    private fun observerUpdateUser(resultViewState: ResultViewState<UserEntity>) {
        when (resultViewState) {
            is ResultViewState.Loading -> {
            }

            is ResultViewState.Success -> {
                registerDevice()
            }

            is ResultViewState.Error -> {
                (activity as BaseView).showErrorDialog(resultViewState.resultError)
            }
        }
    }

    private fun observerRegisterDevice(resultViewState: ResultViewState<DeviceResponse>) {
        when (resultViewState) {
            is ResultViewState.Loading -> {
                (activity as BaseActivity<*>).loader(resultViewState.show)
            }

            is ResultViewState.Success -> {
                (activity as BaseActivity<*>).loader(false)
                finishLogin()
            }

            is ResultViewState.Error -> {
                (activity as BaseView).showErrorDialog(resultViewState.resultError)
            }
        }
    }

    private fun finishLogin() {
        val justFinishActivity =
            activity?.intent?.getBooleanExtra("ARG_START_NEW_TASK_LOGIN", false)
                ?: false

        Log.d("justFinishActivity", "justFinishActivity=${justFinishActivity}")
        // Adds LOGIN_SUCCESS=true to the activity's own launch intent and returns that
        // intent as the result, so a caller waiting for a result receives RESULT_OK with
        // the flag.
        activity?.setResult(Activity.RESULT_OK, activity?.intent?.apply {
            putExtra("LOGIN_SUCCESS", true)
        })

        activity?.finish()
    }
}
