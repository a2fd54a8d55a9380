/*
 * Keeps ready-made composable lambdas that show a calendar icon and the date picker with
 * placeholder arguments, either bare or on a Surface. Each is built once when the object
 * initialises and is stored in a field, so every caller reuses one instance. Inside each lambda,
 * the changed mask decides whether to run the body or skip to the group end; when the body runs,
 * it is wrapped in trace events while tracing is on.
 */
package com.norlaria.base.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.norlaria.base.R

// Each lambda skips its body when nothing changed and the composer allows skipping.
object `ComposableSingletons$NorlariaDatePickerKt` {
    /**
     * Draws the ic_calendar drawable. The null contentDescription leaves the icon without a label
     * for accessibility services.
     */
    @JvmField
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1193081158,
        false,
    ) { composer: Composer, changed: Int ->
        if (!((changed and 0xb) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                // Passes the same key the lambda was registered with, so this trace section
                // belongs to this lambda.
                traceEventStart(
                    1193081158,
                    changed,
                    -1,
                    "com.norlaria.base.ui.components.ComposableSingletons\$NorlariaDatePickerKt.lambda-1.<anonymous> (NorlariaDatePicker.kt:82)",
                )
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_calendar),
                contentDescription = null,
            )
            // Ends the section only under the same check that started it, which keeps start and
            // end paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // This branch is reached only when changed and 0xb equals 2 and the composer is
            // skipping. For example, changed = 6 gives 6 and 0xb = 2, so the icon is not redrawn.
            // With changed = 3 the result is 3, so the body runs.
            composer.skipToGroupEnd()
        }
        Unit
    } as Function2<Composer, Int, Unit>

    /**
     * Renders the date picker with a plain Modifier, an empty string and two lambdas that do
     * nothing when invoked.
     */
    @JvmField
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        559769341,
        false,
    ) { composer: Composer, changed: Int ->
        if (!((changed and 0xb) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    559769341,
                    changed,
                    -1,
                    "com.norlaria.base.ui.components.ComposableSingletons\$NorlariaDatePickerKt.lambda-2.<anonymous> (NorlariaDatePicker.kt:96)",
                )
            }
            NorlariaDatePicker(Modifier, "", { }, { })
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    } as Function2<Composer, Int, Unit>

    /**
     * Makes the same call as lambda_2, but inside a Surface, which supplies a background and
     * content colour.
     */
    @JvmField
    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -884146495,
        false,
    ) { composer: Composer, changed: Int ->
        if (!((changed and 0xb) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -884146495,
                    changed,
                    -1,
                    "com.norlaria.base.ui.components.ComposableSingletons\$NorlariaDatePickerKt.lambda-3.<anonymous> (NorlariaDatePicker.kt:95)",
                )
            }
            Surface {
                NorlariaDatePicker(Modifier, "", { }, { })
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    } as Function2<Composer, Int, Unit>

}
