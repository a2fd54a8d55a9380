/*
 * Keeps one ready-made composable lambda that shows NorlariaIconButton with the continuee string,
 * the ic_facebook drawable tinted with colorFacebook, and an empty click lambda. It is built once
 * at object initialisation and is stored in a field, so callers share one instance. Like the other
 * lambdas, it runs its body between optional trace events or skips to its group end when nothing
 * changed.
 */
package com.norlaria.base.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norlaria.base.R
import com.norlaria.base.ui.colorFacebook

// The lambda skips its body when nothing changed and the composer allows skipping.
object `ComposableSingletons$NorlariaIconButtonKt` {
    @JvmField
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -386570911,
        false,
    ) { composer: Composer, changed: Int ->
        if (!((changed and 0xb) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -386570911,
                    changed,
                    -1,
                    "com.norlaria.base.ui.components.ComposableSingletons\$NorlariaIconButtonKt.lambda-1.<anonymous> (NorlariaIconButton.kt:78)",
                )
            }
            // The unnamed true is a positional argument that follows named ones. The trailing
            // empty lambda fills the last parameter and does nothing when invoked.
            NorlariaIconButton(
                Modifier,
                text = stringResource(id = R.string.continuee),
                iconColor = colorFacebook,
                iconResId = R.drawable.ic_facebook,
                true,
            ) { }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    } as Function2<Composer, Int, Unit>

}
