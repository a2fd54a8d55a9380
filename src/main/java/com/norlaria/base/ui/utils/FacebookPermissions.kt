/*
 * Lists the permissions requested at Facebook login: email and public profile.
 */
package com.norlaria.base.ui.utils

val loginFb_permissions = listOf("email", "public_profile")
