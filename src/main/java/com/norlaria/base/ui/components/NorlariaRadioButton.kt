/*
 * Shows a full-width radio button with a text label beside it. The caller owns the selection: it
 * passes in selected and gets each click through onClick. Only the radio button reacts to taps,
 * because the Row and the Text have no click handler. The preview shows the selected state inside
 * NorlariaTheme.
 */
package com.norlaria.base.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.light
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.white

@Composable
fun NorlariaRadioButton(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selected radio buttons use primaryMain and unselected ones use light. The label is
        // always white, whatever the state.
        val colors = RadioButtonDefaults.colors(
            selectedColor = primaryMain,
            unselectedColor = light
        )

        RadioButton(
            selected = selected,
            onClick = { onClick() },
            colors = colors
        )

        // Keeps an 8 dp gap between the radio button and its label.
        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = text,
            color = white,
            style = MaterialTheme.typography.body2
        )
    }
}

@Preview
@Composable
fun NorlariaRadioButtonPreview() {
    // The label's typography comes from MaterialTheme, so the preview wraps the button in
    // NorlariaTheme to render it with the app's theme.
    NorlariaTheme {
        NorlariaRadioButton(
            text = "Custom Option",
            selected = true,
            onClick = {}
        )
    }
}
