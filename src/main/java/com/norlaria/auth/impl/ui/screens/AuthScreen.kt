/*
 * Runs the sign-in entry screen, with Facebook login and device registration. AuthScreen registers
 * a Facebook login callback, reads the user's id and name through a Graph "me" request, and passes
 * them to AuthViewModel.loginFb. Two observer composables watch the view model's loginFb and
 * registerDevice LiveData. A successful login either routes to the registration form or fetches
 * the Firebase messaging token and registers the device, and a successful registration closes this
 * activity and opens the main one. A shared loading state is set when the Facebook button is
 * tapped and cleared by the registration result, a login error or a missing messaging token, and AuthContent draws the loading animation over
 * the layout while it is true.
 */
package com.norlaria.auth.impl.ui.screens

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.messaging.FirebaseMessaging
import com.norlaria.auth.impl.data.request.FacebookUser
import com.norlaria.auth.impl.data.response.AuthResponse
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.ui.LocalFacebookCallbackManager
import com.norlaria.auth.impl.ui.ScreensAuth
import com.norlaria.auth.impl.viewmodel.AuthViewModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaLoadingAnimation
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.navigator.NavigationActivity
import org.koin.androidx.compose.getViewModel

@Composable
fun AuthScreen(
    model: AuthViewModel = getViewModel(),
    navigateTo: (String) -> Unit = { route -> }
) {
    // This is the same callbackManager that is registered with LoginManager below and unregistered
    // on dispose.
    val callbackManager = LocalFacebookCallbackManager.current
    // The as? cast yields null when the context is not an Activity, and then onBack and
    // onFacebookClick do nothing.
    val context = LocalContext.current as? Activity
    // The remembered state survives recomposition and is shared with AuthContent and
    // ObserverRegisterDeviceAuth, which is how the registration result ends the loading animation.
    val loading = remember { mutableStateOf(false) }
    val responseLoginFacebook = model.loginFb.observeAsState()
    val responseRegisterDevice = model.registerDevice.observeAsState()
    val benefits = listOf("🏆 Acumular puntos y ganar premios", "✋🏼 Poder interactuar con la comunidad", "🎁 Obtener descuentos para cursos")

    // Both observers run on every recomposition with the latest LiveData value, so their Success
    // branches act whenever that value is Success.
    ObserverLoginFb(model, responseLoginFacebook.value, loading, navigateTo)
    LaunchedEffect(responseLoginFacebook.value) {
        if (responseLoginFacebook.value is ResultViewState.Error) {
            loading.value = false
        }
    }
    ObserverRegisterDeviceAuth(responseRegisterDevice.value, loading)
    // Keying on Unit registers the callback once when AuthScreen enters composition, and onDispose
    // unregisters it when the screen leaves.
    DisposableEffect(Unit) {
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // The response callback reads id and name from the returned JSON and pairs
                    // them with the access token string to build the FacebookUser sent to
                    // model.loginFb.
                    val request = GraphRequest.newMeRequest(
                        loginResult.accessToken
                    ) { `object`, _ ->
                        val id = `object`?.getString("id") as String
                        val name = `object`.getString("name")
                        val infoFacebook = FacebookUser(id, name, loginResult.accessToken.token)
                        model.loginFB(infoFacebook.token)
                    }
                    val parameters = Bundle()
                    // Only id and name are requested, the two fields the callback reads.
                    parameters.putString("fields", "id,name")
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {

                }

                override fun onError(error: FacebookException) {

                }
            })
        onDispose {
            LoginManager.getInstance().unregisterCallback(callbackManager)
        }
    }
    AuthContent(
        loading = loading,
        benefits = benefits,
        onBack = { context?.finish() },
        onFacebookClick = {
            context?.run {
                // Loading is set before the login is launched, so the animation covers the whole
                // Facebook flow.
                loading.value = true
                // Only the public_profile permission is requested.
                LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile"))
            }
        },
        onRegister = { navigateTo(ScreensAuth.FormRegister.route) },
        onLogin = { navigateTo(ScreensAuth.Login.route) }
    )
}

@Composable
fun AuthContent(
    loading: MutableState<Boolean>,
    benefits: List<String> = listOf(),
    onBack: () -> Unit = {},
    onFacebookClick: () -> Unit = {},
    onRegister: () -> Unit = {},
    onLogin: () -> Unit = {}
) {
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(0.dp)
                .fillMaxSize()
                .background(white),
            content = {
                AuthScreenConstraintContent(this, {}, onBack, onRegister, onFacebookClick, onLogin, benefits)()
            }
        )
    }
    // The animation is placed after the Scaffold so it is drawn on top of the layout.
    if (loading.value) {
        NorlariaLoadingAnimation()
    }
}

@Composable
@Preview(name = "Light Mode", showBackground = true)
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true
)
fun AuthScreenPreview() {
    NorlariaTheme() {
        AuthContent(
            mutableStateOf(false),
            listOf("Obtener puntos y ganar premios", "Poder interactuar con la comunidad", "Obtener descuentos para cursos")
        )
    }
}

@Composable
fun ObserverLoginFb(
    viewModel: AuthViewModel,
    state: ResultViewState<AuthResponse>?,
    loading: MutableState<Boolean>,
    navigateTo: (String) -> Unit = {}
) {
    var navigated by rememberSaveable { mutableStateOf(false) }
    when (state) {
        is ResultViewState.Loading -> navigated = false
        is ResultViewState.Success -> {
            // orFalse turns a null onboard into false, so those users also go to the registration
            // form, once per login.
            if (!state.data.user.onboard.orFalse()) {
                if (!navigated) {
                    LaunchedEffect(state) {
                        navigateTo(ScreensAuth.FormRegister.route)
                        navigated = true
                    }
                }
            } else {
                // Only onboarded users reach device registration.
                RegisterDevice(model = viewModel, loading = loading)
            }
        }

        else -> {}
    }
}

@Composable
fun ObserverRegisterDeviceAuth(state: ResultViewState<DeviceResponse>?, loading: MutableState<Boolean>) {
    val context = LocalContext.current
    when (state) {
        is ResultViewState.Loading -> {}
        is ResultViewState.Success -> {
            // Loading is cleared first, then the activity finishes and the main activity starts as
            // a new task, once per result.
            LaunchedEffect(state) {
                loading.value = false
                (context as? Activity)?.finish()
                NavigationActivity.goToMainActivityNewTask(context)
            }
        }

        is ResultViewState.Error -> {
            // On error only loading is cleared, and the user stays on this screen.
            loading.value = false
        }

        else -> {}
    }
}

@Composable
private fun RegisterDevice(model: AuthViewModel, loading: MutableState<Boolean>) {
    val context = LocalContext.current
    // The token arrives asynchronously, and the listener runs outside composition using the
    // context captured above.
    LaunchedEffect(model) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM_TOKEN", "Error al obtener el token.", task.exception)
                loading.value = false
                return@addOnCompleteListener
            }

            val token = task.result
            Log.d("FCM_TOKEN", "Token obtenido")
            // A null or empty token skips registration and clears loading.
            if (token.isNullOrEmpty()) loading.value = false
            token?.let {
                if (it.isNotEmpty()) {
                    // The ANDROID_ID value is sent as the second argument, together with the literal
                    // platform "android".
                    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    model.registerDevice(token, androidId, "android")
                }
            }
        }
    }
}
