/*
 * Provides the navigation actions out of AuthFragment, each wrapping one action id with no
 * arguments. The private constructor leaves the companion factories as the only entry point.
 */
package com.norlaria.auth.impl.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norlaria.auth.R

class AuthFragmentDirections private constructor() {
    companion object {
        fun goLogin(): NavDirections = ActionOnlyNavDirections(R.id.go_login)

        fun goRegister(): NavDirections = ActionOnlyNavDirections(R.id.go_register)

        fun actionAuthToFormRegister(): NavDirections = ActionOnlyNavDirections(R.id.action_Auth_to_FormRegister)

    }
}
