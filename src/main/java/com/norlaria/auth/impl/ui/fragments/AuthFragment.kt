/*
 * Serves as the entry screen of the auth flow, with close, register, login and Facebook sign-in
 * buttons, and routes the user when the view model reports a Facebook login result. A Facebook
 * login runs from LoginManager through the CallbackManager, which onActivityResult feeds, to the
 * registered callback and then viewModel.loginFB. The observer turns the resulting ResultViewState
 * into a loader, an error dialog or navigation. Users who are not onboarded go to the registration
 * form. Onboarded users first register this device for push messages with its FCM token and
 * installation id, then open the main activity as a new task.
 */
package com.norlaria.auth.impl.ui.fragments

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.messaging.FirebaseMessaging
import com.norlaria.auth.R
import com.norlaria.auth.databinding.FragmentAuthBinding
import com.norlaria.auth.impl.viewmodel.AuthViewModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.loginFb_permissions

import java.util.UUID

import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthFragment : BaseFragment<FragmentAuthBinding>() {

    private val viewModel by viewModel<AuthViewModel>()

    /**
     * Stays null until setupView creates it, and must exist before registerCallbackLoginFB runs
     * and before the login button passes it to LoginManager.
     */
    private var mCallbackManager: CallbackManager? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAuthBinding {
        return FragmentAuthBinding.inflate(inflater, container, false)
    }

    override fun setupObservers() {

        viewModel.loginFb.observe(viewLifecycleOwner) {
            // The Loading and Error branches cast the host activity to BaseActivity, so this
            // fragment needs a BaseActivity host.
            when (it) {
                is ResultViewState.Loading -> {
                    (activity as BaseActivity<*>).loader(it.show)
                }
                is ResultViewState.Error -> {
                    (activity as BaseActivity<*>).showErrorDialog(it.resultError)
                }
                is ResultViewState.Success -> context?.let { ctx ->
                    if (!it.data.user.onboard.orFalse())
                        findNavController().navigate(R.id.action_Auth_to_FormRegister)
                    else {
                        registerDevice()
                        NavigationActivity.goToMainActivityNewTask(ctx)
                    }
                }
            }
        }
    }

    override fun setupView() = with(binding) {
        // Created before registerCallbackLoginFB, so the Facebook callback attaches to the same
        // manager that onActivityResult later forwards to.
        mCallbackManager = CallbackManager.Factory.create()

        ivClose.setOnClickListener {
            activity?.finish()
        }

        btnRegister.setOnClickListener {
            findNavController().navigate(R.id.go_register)
        }

        btnLogin.setOnClickListener {
            findNavController().navigate(R.id.go_login)
        }

        registerCallbackLoginFB()

        btnFbLogin.setOnClickListener {
            LoginManager.getInstance()
                .logInWithReadPermissions(this@AuthFragment, mCallbackManager!!, loginFb_permissions)
        }
    }

    // Per-installation identifier, created once and kept in preferences
    private val deviceId: String by lazy {
        val sharedPreferences =
            requireContext().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
        // The lookup returns null only before an id has been stored, and only then is a random
        // UUID generated and saved. Later reads from any instance get the stored id back.
        var id = sharedPreferences.getString("installation_id", null)

        if (id == null) {
            id = UUID.randomUUID().toString()
            sharedPreferences.edit().putString("installation_id", id).apply()
        }

        id
    }

    private fun registerDevice(){
        // The token arrives asynchronously. The device is registered only when the task succeeds
        // with a non-empty token, and failures are only logged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                Log.d("FCM_TOKEN", "Token: $token")
                token?.let {
                    if (it.isNotEmpty()) viewModel.registerDevice(it, deviceId, "android")
                }
            } else {
                Log.w("FCM_TOKEN", "Error al obtener el token.", task.exception)
            }
        }
    }


    private fun registerCallbackLoginFB() {
        LoginManager.getInstance().registerCallback(mCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    Log.d(
                        "FACEBOOK", "onSuccess Login "
                                + "userId=" + result.accessToken.userId
                                + "}"
                    )
                    viewModel.loginFB(result.accessToken.token)

                    // Logs out of the Facebook SDK right after the token is handed to the view
                    // model, so the next button press starts a new login.
                    LoginManager.getInstance().logOut()
                }

                override fun onCancel() {}

                override fun onError(error: FacebookException) {
                    Log.e("FACEBOOK", "onError", error.fillInStackTrace())
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands the activity result to the CallbackManager, which is how the registered
        // FacebookCallback receives onSuccess, onCancel or onError.
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
