/*
 * Publishes the ConstraintLayout measurer through the designInfoProvider semantics property, so
 * layout design information becomes available from the node's semantics. Call it from a semantics
 * modifier block.
 */
// Measurer and designInfoProvider are @PublishedApi internal in constraintlayout-compose.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

public class AuthContentDesignInfo(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            designInfoProvider = measurer
        }
    }
}
