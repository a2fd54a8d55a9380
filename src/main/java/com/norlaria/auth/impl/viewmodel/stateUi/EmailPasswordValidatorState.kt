/*
 * Holds email and password validity flags, both false by default, along with their error messages.
 */
package com.norlaria.auth.impl.viewmodel.stateUi

data class EmailPasswordValidatorState(
    var emailCorrect: Boolean = false,
    var passwordCorrect:Boolean = false,
    val emailErrorMsg:String = "Email no válido",
    val passwordErrorMsg:String = ""
)
