/*
 * Pairs an error flag and an integer message with an optional onboarding model, which is null by
 * default.
 */
package com.norlaria.auth.impl.viewmodel.stateUi

import com.norlaria.base.ui.model.OnboardModel

data class OnboardRegisterValidationState(
    var hasError: Boolean,
    var message:Int,
    val onboardModel: OnboardModel? = null
)
