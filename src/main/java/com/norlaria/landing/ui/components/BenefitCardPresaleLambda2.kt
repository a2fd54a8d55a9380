/*
 * Wraps the benefit sample in a Surface colored dark, giving the card a dark background.
 */
package com.norlaria.landing.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norlaria.base.ui.dark

internal val benefitCardPresaleLambda2: @Composable () -> Unit = {
    Surface(color = dark) {
        benefitCardPresaleLambda1()
    }
}
