/*
 * Keeps two ready-made composable lambdas that render NorlariaDropDownMenu with a fixed label and
 * three fixed options, once bare and once inside a Surface. Both are built once when the object
 * initialises and are stored in fields, so callers share single instances. Each runs its body
 * between optional trace events, or skips straight to the end of its group when the changed mask
 * and the composer allow it.
 */
package com.norlaria.base.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

// Each lambda skips its body when nothing changed and the composer allows skipping.
public object `ComposableSingletons$NorlariaDropDownMenuKt` {
    @JvmField
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        313187005,
        false,
    ) { composer: Composer, changed: Int ->
        if (!((changed and 0xb) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    313187005,
                    changed,
                    -1,
                    "com.norlaria.base.ui.components.ComposableSingletons\$NorlariaDropDownMenuKt.lambda-1.<anonymous> (NorlariaDropDownMenu.kt:119)",
                )
            }
            // The options list holds three entries. It is created anew each time the body runs
            // rather than kept between compositions.
            NorlariaDropDownMenu(Modifier, "Pa\u00eds de residencia", listOf("Opcion 1", "Opcion 2", "Opcion 3"))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2017398655,
        false,
    ) { composer: Composer, changed: Int ->
        if (!((changed and 0xb) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2017398655,
                    changed,
                    -1,
                    "com.norlaria.base.ui.components.ComposableSingletons\$NorlariaDropDownMenuKt.lambda-2.<anonymous> (NorlariaDropDownMenu.kt:118)",
                )
            }
            // Makes the same menu call as lambda_1, wrapped in a Surface that supplies a
            // background and content colour around it.
            Surface {
                NorlariaDropDownMenu(Modifier, "Pa\u00eds de residencia", listOf("Opcion 1", "Opcion 2", "Opcion 3"))
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

}
