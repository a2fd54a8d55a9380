/*
 * States the splash flow emits; Idle means no decision is known yet.
 */
package com.norlaria.onboarding.viewmodel.state

sealed class SplashState {
    object Idle : SplashState()
    object ShowOnboard: SplashState()
    object ShowMain: SplashState()
}
