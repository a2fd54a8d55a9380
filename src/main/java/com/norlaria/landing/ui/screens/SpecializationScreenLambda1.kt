/*
 * Defines a composable block with an empty body, so composing it emits nothing.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.runtime.Composable

internal val specializationScreenLambda1: @Composable () -> Unit = {
}
