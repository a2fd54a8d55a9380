/*
 * Runs the login screen and chains several asynchronous results into one sign-in flow. A
 * successful email login triggers a user update. A successful update fetches the FCM token and
 * registers the device. A successful device registration finishes the current Activity and opens
 * the main activity as a new task. A Facebook login result either goes straight to device
 * registration for onboarded users or navigates to the registration form. Every stage writes to
 * one shared loading state, which is set on Loading and cleared on Error or at the end of the
 * chain, and that state drives the loading overlay.
 */
package com.norlaria.auth.impl.ui.screens

import android.app.Activity
import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.runtime.livedata.observeAsState
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.firebase.messaging.FirebaseMessaging
import com.norlaria.auth.impl.data.response.AuthResponse
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.ui.ScreensAuth
import com.norlaria.auth.impl.viewmodel.AuthViewModel
import com.norlaria.auth.impl.viewmodel.LoginViewModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.colorFacebook
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaInput
import com.norlaria.base.ui.components.NorlariaLoadingAnimation
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.components.NorlariaToolbar
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.white
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.utils.isValidEmail
import com.norlaria.session.impl.repository.entities.UserEntity
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.getViewModel

@Composable
fun LoginScreen(
    viewModel: LoginViewModel = getViewModel(),
    authViewModel: AuthViewModel = getViewModel(),
    onBack: () -> Unit = {},
    navigateTo: (String) -> Unit = {}
) {
    val context = LocalContext.current
    // A plain MutableState object is shared with every observer below, so any stage of the chain
    // can show or hide the overlay.
    val loading = remember { mutableStateOf(false) }
    var textEmail by remember { mutableStateOf("") }
    var textPass by remember { mutableStateOf("") }
    // The argument is evaluated on every recomposition, so callbackManager always reads the
    // instance created in the most recent composition.
    val callbackManager by rememberUpdatedState(CallbackManager.Factory.create())
    val loginManager = LoginManager.getInstance()
    val coroutineScope = rememberCoroutineScope()
    // Each observed LiveData recomposes this function when it emits, which re-runs the matching
    // observer call below with the new value.
    val viewState by viewModel.onLoginViewStateObserver.observeAsState()
    val viewStateUpdateUser by viewModel.updateUser.observeAsState()
    val viewStateRegisterDevice by viewModel.registerDevice.observeAsState()
    val viewStateLoginFB by authViewModel.loginFb.observeAsState()

    // The observers run before the Scaffold in every composition and react to whatever state value
    // is current at that time.
    ObserverLogin(
        viewModel,
        viewState,
        loading = loading
    )
    ObserverUpdateUser(
        viewModel,
        viewStateUpdateUser,
        loading = loading
    )
    ObserverRegisterDevice(
        viewStateRegisterDevice,
        loading = loading
    )
    ObserverLoginFbLG(
        viewModel,
        viewStateLoginFB,
        loading = loading,
        navigateTo = navigateTo
    )

    // Password visibility survives configuration changes through rememberSaveable, while the email
    // and password text use plain remember.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            NorlariaToolbar(
                title = "Inicio de sesión",
                titleTextColor = dark2,
            ) {
                onBack.invoke()
            }
        },
        content = { paddingValues ->
            ConstraintLayout(
                modifier = Modifier
                    .background(color = white)
                    .padding(paddingValues)
                    .fillMaxSize(),
                content = {
                    LoginScreenConstraints(
                        constraint = this,
                        viewModel = viewModel,
                        navigateTo = navigateTo,
                        textEmail = textEmail,
                        onTextEmailChange = { textEmail = it },
                        passwordVisible = passwordVisible,
                        onPasswordVisibleChange = { passwordVisible = it },
                        textPass = textPass,
                        onTextPassChange = { textPass = it },
                        loginManager = loginManager,
                        callbackManager = callbackManager,
                        coroutineScope = coroutineScope,
                        authViewModel = authViewModel
                    )
                }
            )
        }
    )
    // The overlay is emitted after the Scaffold so it is drawn on top of the form.
    if (loading.value) {
        NorlariaLoadingAnimation()
    }
}

@Preview
@Composable
fun LoginScreenPreview() {
    NorlariaTheme {
        LoginScreen(
            onBack = { })
    }
}

@Composable
fun ObserverLogin(
    viewModel: LoginViewModel,
    resultViewState: ResultViewState<Unit>?,
    loading: MutableState<Boolean>
) {
    // Success starts the user update instead of clearing loading, so the overlay stays visible
    // across the next stages; null means the LiveData has not emitted yet.
    when (resultViewState) {
        is ResultViewState.Loading -> loading.value = true
        is ResultViewState.Success -> LaunchedEffect(resultViewState) { viewModel.updateUser() }
        is ResultViewState.Error -> loading.value = false
        null -> Unit
    }
}

@Composable
fun ObserverUpdateUser(
    viewModel: LoginViewModel,
    resultViewState: ResultViewState<UserEntity>?,
    loading: MutableState<Boolean>
) {
    when (resultViewState) {
        is ResultViewState.Loading -> loading.value = true
        is ResultViewState.Success -> {
            // Loading is left true here because device registration is the step that clears it.
            RegisterDevice(viewModel, loading)
        }

        is ResultViewState.Error -> {
            loading.value = false
        }

        null -> Unit
    }
}

@Composable
fun ObserverRegisterDevice(
    resultViewState: ResultViewState<DeviceResponse>?,
    loading: MutableState<Boolean>
) {
    val ctx = LocalContext.current
    when (resultViewState) {
        is ResultViewState.Loading -> loading.value = true
        is ResultViewState.Success -> {
            // This is the end of the chain: the safe cast skips finish() when the context is not
            // an Activity, and the main activity is started as a new task either way.
            LaunchedEffect(resultViewState) {
                loading.value = false
                (ctx as? Activity)?.finish()
                NavigationActivity.goToMainActivityNewTask(ctx)
            }
        }

        is ResultViewState.Error -> {
            loading.value = false
        }

        null -> Unit
    }
}

@Composable
fun ObserverLoginFbLG(
    loginViewModel: LoginViewModel,
    value: ResultViewState<AuthResponse>?,
    loading: MutableState<Boolean>,
    navigateTo: (String) -> Unit = {}
) {
    var navigated by rememberSaveable { mutableStateOf(false) }
    when (value) {
        is ResultViewState.Loading -> {
            navigated = false
            loading.value = true
        }
        is ResultViewState.Error -> {
            loading.value = false
        }
        is ResultViewState.Success -> {
            // orFalse makes a null onboard count as not onboarded, so onboard = null goes to the
            // registration form, and only onboard = true goes to device registration.
            if (value.data.user.onboard.orFalse()) {
                RegisterDevice(loginViewModel, loading)
            } else {
                // Loading is not reset on this branch, so the overlay state carries over into the
                // form route.
                if (!navigated) {
                    LaunchedEffect(value) {
                        navigateTo(ScreensAuth.FormRegister.route)
                        navigated = true
                    }
                }
            }
        }

        null -> Unit
    }
}

// Fetches the FCM token and registers this device with it
@Composable
private fun RegisterDevice(
    viewModel: LoginViewModel,
    loading: MutableState<Boolean>
) {
    val context = LocalContext.current
    // The token arrives asynchronously; the listener runs later and uses the context captured
    // during composition.
    LaunchedEffect(viewModel) {
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (!task.isSuccessful) {
            Log.w("FCM_TOKEN", "Error al obtener el token.", task.exception)
            loading.value = false
            return@addOnCompleteListener
        }

        val token = task.result
        Log.d("FCM_TOKEN", "Token obtenido.")
        // Registration is requested only for a non-null, non-empty token; a failed or empty token
        // never calls registerDevice, so it clears loading here and the user stays on this screen,
        // as after a registration error.
        if (token?.isNotEmpty() == true) {
            // ANDROID_ID identifies the device, and it is sent together with the token and the
            // fixed value "android" as so.
            val deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            viewModel.registerDevice(registrationId = token, deviceId = deviceId, type = "android")
        } else {
            loading.value = false
        }
    }
    }
}

/**
 * Lays out the login form in the screen's ConstraintLayout: email, password with a visibility
 * toggle, the forgot-password link, the login button and the Facebook button. The login button
 * sends the typed email and password to viewModel.login. The Facebook button starts the Facebook
 * login, whose token RegisterFacebookCallback hands to authViewModel.loginFB.
 */
@Composable
private fun LoginScreenConstraints(
    constraint: ConstraintLayoutScope,
    viewModel: LoginViewModel,
    navigateTo: (String) -> Unit,
    textEmail: String,
    onTextEmailChange: (String) -> Unit,
    passwordVisible: Boolean,
    onPasswordVisibleChange: (Boolean) -> Unit,
    textPass: String,
    onTextPassChange: (String) -> Unit,
    loginManager: LoginManager,
    callbackManager: CallbackManager,
    coroutineScope: CoroutineScope,
    authViewModel: AuthViewModel
) = with(constraint) {
    val activity = LocalContext.current as? Activity
    val callbackManagerState = rememberUpdatedState(callbackManager)
    // The Facebook callback is registered while the form is shown and unregistered when it leaves.
    DisposableEffect(Unit) {
        RegisterFacebookCallback(loginManager, callbackManagerState, coroutineScope, authViewModel).invoke()
        AuthScreenDisposable(callbackManagerState.value)
    }
    val (email, password, forgot, login, facebook) = createRefs()
    NorlariaInput(
        modifier = Modifier.constrainAs(email, TopConstraints),
        label = "Correo",
        keyboardType = KeyboardType.Email,
        onValue = textEmail,
        onValueChange = onTextEmailChange
    )
    NorlariaInput(
        modifier = Modifier.constrainAs(password, BelowEmailConstraints(email)),
        label = "Contraseña",
        keyboardType = KeyboardType.Password,
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(onClick = { onPasswordVisibleChange(!passwordVisible) }) {
                Icon(if (passwordVisible) Icons.Rounded.Visibility else Icons.Rounded.VisibilityOff, null)
            }
        },
        onValue = textPass,
        onValueChange = onTextPassChange
    )
    Text(
        text = "¿Olvidaste tu contraseña?",
        color = primaryMain,
        modifier = Modifier
            .constrainAs(forgot, BelowPasswordConstraints(password))
            .clickable { navigateTo(ScreensAuth.RecoveryPassword.route) }
    )
    NorlariaButton(
        modifier = Modifier.constrainAs(login) {
            top.linkTo(forgot.bottom, 30.dp)
            start.linkTo(password.start)
            end.linkTo(password.end)
            width = Dimension.fillToConstraints
        },
        text = "Iniciar sesión",
        enabled = textEmail.isValidEmail(),
        onClick = { viewModel.login(textEmail, textPass) }
    )
    NorlariaButton.WithIcon(
        modifier = Modifier.constrainAs(facebook, BottomConstraints),
        text = "Continuar con Facebook",
        icon = com.norlaria.base.R.drawable.ic_facebook,
        backgroundColor = colorFacebook,
        onClick = { activity?.let { loginManager.logInWithReadPermissions(it, listOf("email", "public_profile")) } }
    )
}
