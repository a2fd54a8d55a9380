/*
 * Disposal result that removes the observer from its lifecycle, so the observer stops getting
 * events once the effect leaves composition.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

private class LifecycleObserverDisposable(
    val lifecycle: Lifecycle,
    val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
