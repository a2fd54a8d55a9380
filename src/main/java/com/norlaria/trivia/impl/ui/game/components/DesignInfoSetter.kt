/*
 * A semantics block that assigns the given Measurer as the layout's design info provider.
 */
// Measurer and designInfoProvider are @PublishedApi internal in constraintlayout-compose.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.norlaria.trivia.impl.ui.game.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSetter(private val measurer: Measurer): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(sematics: SemanticsPropertyReceiver) {
        sematics.designInfoProvider = measurer
    }
}
