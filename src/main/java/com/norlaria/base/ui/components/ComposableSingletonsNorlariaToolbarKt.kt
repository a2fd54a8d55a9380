/*
 * Holds three shared composable lambdas: a left-arrow icon, a NorlariaToolbar shown with its default
 * arguments, and that toolbar placed on a Surface by lambda_3.
 */
package com.norlaria.base.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.norlaria.base.R
import com.norlaria.base.ui.colorMid

object `ComposableSingletons$NorlariaToolbarKt` {
  internal var lambda_1: @Composable() () -> Unit = composableLambdaInstance(
      key = 1416746570,
      tracked = false,
      block = @Composable {
        // A null contentDescription marks the arrow as decorative, so accessibility services skip
        // it; colorMid sets its tint.
        Icon(
            painter = painterResource(id=R.drawable.ic_arrow_left),
            tint = colorMid,
            contentDescription = null
        )
      }) as @Composable() () -> Unit

  internal var lambda_2: @Composable() () -> Unit = composableLambdaInstance(
      key = 1348784653,
      tracked = false,
      block = @Composable {
        // No arguments are passed, so every parameter of NorlariaToolbar takes its default value.
        NorlariaToolbar()
      }) as @Composable() () -> Unit

  // Preview wrapper: lambda_2 placed on a default Surface
  internal var lambda_3: @Composable() () -> Unit = composableLambdaInstance(
      key = -1396536111,
      tracked = false,
      block = @Composable {
        Surface(content = lambda_2)
      }) as @Composable() () -> Unit
}
