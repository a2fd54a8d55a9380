/*
 * Holds two shared composable lambdas that show NorlariaPhoneInput with fixed sample arguments;
 * lambda_2 places lambda_1 on a Surface, so lambda_1 must already exist when lambda_2 runs.
 */
package com.norlaria.base.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norlaria.base.R

object `ComposableSingletons$NorlariaPhoneInputKt` {
  internal var lambda_1: @Composable() () -> Unit = composableLambdaInstance(
      key = -261377283,
      tracked = false,
      block = @Composable {
        // The value is always "" and onValueChange drops its input, so typed text never shows; the
        // button title is looked up from R.string.continuee during composition.
        NorlariaPhoneInput(
            modifier = Modifier,
            buttonTitle = stringResource(id=R.string.continuee),
            value = "",
            onValueChange = {})
      }) as @Composable() () -> Unit

  // Preview wrapper: lambda_1 placed on a default Surface
  internal var lambda_2: @Composable() () -> Unit = composableLambdaInstance(
      key = -1705293119,
      tracked = false,
      block = @Composable {
        Surface(content = lambda_1)
      }) as @Composable() () -> Unit
}
