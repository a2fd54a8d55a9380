package com.norlaria.profile.impl.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Renders a full-width button inside two layered gradient frames, and a tap only invokes onClick.
 */
@Composable
fun GradientButton(
    onClick: () -> Unit
) {
    // Fill gradient, which shows behind the Button because the Button's background is transparent.
    val backgroundButtonGradient = Brush.horizontalGradient(
        listOf(
            Color(0xFFF1BBD1),
            Color(0xFFBBDEFB)
        )
    )

    // Border gradient, visible only as the 2.dp ring that the outer Box padding leaves uncovered.
    val borderButtonGradient = Brush.horizontalGradient(
        listOf(
            Color(0xFFF85D5D),
            Color(0xFF4CA5FC)
        )
    )

    // The outer layer paints the border brush first, and padding(2.dp) then insets the inner Box
    // so a ring of that brush stays visible.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = borderButtonGradient,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(2.dp)
    ) {
        // This layer insets the Button by 1.dp, so the fill gradient shows both around and behind
        // the transparent Button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = backgroundButtonGradient,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(1.dp)
        ) {
            // Zero elevation removes the shadow, and the matching 4.dp shape keeps the Button's
            // corners aligned with both gradient layers.
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                elevation = ButtonDefaults.elevation(0.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                ),
                contentPadding = ButtonDefaults.ContentPadding
            ) {
                // The label is read from the survey_button string resource.
                Text(stringResource(id = com.norlaria.base.R.string.survey_button))
            }
        }
    }
}
