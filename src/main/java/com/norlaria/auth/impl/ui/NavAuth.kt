/*
 * Builds the authentication flow as a Compose navigation graph that starts at the Auth route and
 * maps five ScreensAuth routes to their screens. Screens never receive the controller itself:
 * forward callbacks pass a route string straight to navigate, and back callbacks pop the stack.
 */
package com.norlaria.auth.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.norlaria.auth.impl.ui.screens.AuthScreen
import com.norlaria.auth.impl.ui.screens.FormRegisterScreen
import com.norlaria.auth.impl.ui.screens.LoginScreen
import com.norlaria.auth.impl.ui.screens.RecoveryPasswordScreen
import com.norlaria.auth.impl.ui.screens.RegisterScreen

@Composable
fun NavAuth() {
    // The controller is remembered so the same instance survives recomposition, and every callback
    // below closes over it.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = ScreensAuth.Auth.route
    ) {
        composable(ScreensAuth.Auth.route) {
            // AuthScreen gets no back callback because, as the start destination, it sits at the
            // bottom of this graph's stack.
            AuthScreen(
                navigateTo = { navController.navigate(it) }
            )
        }
        composable(ScreensAuth.Login.route) {
            LoginScreen(
                onBack = { navController.popBackStack() },
                navigateTo = { navController.navigate(it) }
            )
        }
        composable(ScreensAuth.Register.route) {
            RegisterScreen(
                onBack = {
                    navController.popBackStack()
                },
                navigateTo = {
                    navController.navigate(it)
                }
            )
        }
        composable(
            route = ScreensAuth.FormRegister.route
        ) {
            // This screen only receives a back callback, so it cannot navigate forward within this
            // graph.
            FormRegisterScreen(
                onNavBack = {
                    navController.popBackStack()
                }
            )
        }
        composable(ScreensAuth.RecoveryPassword.route) {
            RecoveryPasswordScreen(
                onNavBack = {
                    navController.popBackStack()
                }
            )
        }
    }
}
