/*
 * Keeps two ready-made composable lambdas that show HighlightText with a fixed sentence, the word
 * to highlight within it, clicks enabled and the primaryMain colour. One shows it bare and the
 * other on a Surface. Each is created once at object initialisation and kept in a field, so every
 * caller reuses the same instance. The changed mask decides whether a body runs, wrapped in trace
 * events when tracing is active, or is skipped to its group end.
 */
package com.norlaria.base.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norlaria.base.ui.primaryMain

// Each lambda skips its body when nothing changed and the composer allows skipping.
public object `ComposableSingletons$NorlariaHighlightTextKt` {
    @JvmField
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1522567755,
        false,
    ) { composer: Composer, changed: Int ->
        if (!((changed and 0xb) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1522567755,
                    changed,
                    -1,
                    "com.norlaria.base.ui.components.ComposableSingletons\$NorlariaHighlightTextKt.lambda-1.<anonymous> (NorlariaHighlightText.kt:69)",
                )
            }
            // highlightText is a substring of text, since "Google" ends "Continue with Google".
            // enabledOnClick is true, though this call passes no click handler.
            HighlightText(
                text = "Continue with Google",
                highlightText = "Google",
                enabledOnClick = true,
                color = primaryMain,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        78651919,
        false,
    ) { composer: Composer, changed: Int ->
        if (!((changed and 0xb) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    78651919,
                    changed,
                    -1,
                    "com.norlaria.base.ui.components.ComposableSingletons\$NorlariaHighlightTextKt.lambda-2.<anonymous> (NorlariaHighlightText.kt:68)",
                )
            }
            // Surface gives the same HighlightText call a background and content colour.
            Surface {
                HighlightText(
                    text = "Continue with Google",
                    highlightText = "Google",
                    enabledOnClick = true,
                    color = primaryMain,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

}
