/*
 * Draws a full-width row with a fixed label on the left and countdown text on the right, both in
 * white. The caller owns the MutableState that holds the text, so writing to it recomposes the
 * row.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.white

internal class CourseScreenCountdownRow(
  private val countDownText: MutableState<String>
) {

  @Composable
  operator fun invoke() {
    // SpaceBetween pushes the two texts to opposite edges of the padded row.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 14.dp, vertical = 9.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = "¡FALTA POCO!",
        color = white,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.body2
      )

      Text(
        text = countDownText.value,
        color = white,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.h1
      )
    }
  }
}
