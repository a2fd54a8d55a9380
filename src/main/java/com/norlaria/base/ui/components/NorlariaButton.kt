/*
 * Renders NorlariaButton inside NorlariaTheme with a sample title and a click handler that does
 * nothing.
 */
package com.norlaria.base.ui.components

import androidx.compose.runtime.Composable

@Composable
private fun NorlariaButtonPreview() {
    NorlariaTheme {
        NorlariaButton(title = "Hola", onClick = {})
    }
}
