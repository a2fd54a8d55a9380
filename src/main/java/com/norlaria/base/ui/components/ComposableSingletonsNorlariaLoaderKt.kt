/*
 * Holds two shared composable lambdas, each created once when the object is first used; lambda_2
 * draws lambda_1 inside a Surface.
 */
package com.norlaria.base.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$NorlariaLoaderKt` {
  /**
   * The block comes from a separate singleton instance, and the cast gives callers a plain
   * composable function type to invoke.
   */
  internal var lambda_1: @Composable() () -> Unit = composableLambdaInstance(
      key = -216059491,
      tracked = false,
      block = `ComposableSingletons$NorlariaLoaderKt$1`.INSTANCE) as @Composable() () -> Unit

  // Preview wrapper: lambda_1 placed on a default Surface
  internal var lambda_2: @Composable() () -> Unit = composableLambdaInstance(
      key = -831206047,
      tracked = false,
      block = @Composable {
        Surface(content = lambda_1)
      }) as @Composable() () -> Unit
}
