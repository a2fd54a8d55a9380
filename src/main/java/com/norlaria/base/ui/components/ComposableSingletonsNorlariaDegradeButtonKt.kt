/*
 * Keeps one ready-made composable lambda that shows NorlariaDegradeButton, using the continuee
 * string resource as its text and a click handler that does nothing. It is built once when the
 * object initialises and is stored in a field. Each caller therefore reuses the same instance
 * instead of creating a new lambda on every composition.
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

// The lambda skips its body when nothing changed and the composer allows skipping.
public object `ComposableSingletons$NorlariaDegradeButtonKt` {
    @JvmField
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1104119945,
        false,
    ) { composer: Composer, changed: Int ->
        if (!((changed and 0xb) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1104119945,
                    changed,
                    -1,
                    "com.norlaria.base.ui.components.ComposableSingletons\$NorlariaDegradeButtonKt.lambda-1.<anonymous> (NorlariaDegradeButton.kt:68)",
                )
            }
            // stringResource reads the text from resources during composition, so the label
            // follows the current configuration's locale.
            NorlariaDegradeButton(
                Modifier,
                text = stringResource(id = R.string.continuee),
                onClicked = { },
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

}
