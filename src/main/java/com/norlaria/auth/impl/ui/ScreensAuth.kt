/*
 * Defines the auth screens' route strings as sealed-class objects, so each route is one shared
 * constant. Each string must stay unique, since the navigation graph matches destinations by it.
 */
package com.norlaria.auth.impl.ui

sealed class ScreensAuth(val route: String) {
    object Auth : ScreensAuth("auth")
    object Login : ScreensAuth("login")
    object Register : ScreensAuth("register")
    object FormRegister : ScreensAuth("form_register")
    object RecoveryPassword: ScreensAuth("recovery_password")
    object RecoveryTokenDeepLink: ScreensAuth("recovery_token_deep_link")
    object UpdatePassword: ScreensAuth("update_password")
}
