/*
 * Holds a composable for a lazy-list item that draws the "Continuar viendo" heading in white,
 * using the theme's h3 typography.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norlaria.base.ui.white

object `ComposableSingletons$MyCoursesScreenKt` {
  internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = @Composable {
    Text(
      text = "Continuar viendo",
      color = white,
      style = MaterialTheme.typography.h3
    )
  }

}
