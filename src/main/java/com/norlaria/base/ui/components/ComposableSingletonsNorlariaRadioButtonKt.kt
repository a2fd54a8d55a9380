/*
 * Holds two shared composable lambdas that show a NorlariaRadioButton sample; lambda_2 wraps
 * lambda_1 in a Surface.
 */
package com.norlaria.base.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$NorlariaRadioButtonKt` {
  internal var lambda_1: @Composable() () -> Unit = composableLambdaInstance(
      key = -330438423,
      tracked = false,
      block = @Composable {
        // With selected fixed at true and a no-op onSelect, the button always appears selected and
        // clicks change nothing.
        NorlariaRadioButton(titlee = "RadioButton", onSelect = {}, selected = true)
      }) as @Composable() () -> Unit

  // Preview wrapper: lambda_1 placed on a default Surface
  internal var lambda_2: @Composable() () -> Unit = composableLambdaInstance(
      key = -659120211,
      tracked = false,
      block = @Composable {
        Surface(content = lambda_1)
      }) as @Composable() () -> Unit
}
