/*
 * Renders a close icon button whose tap runs the onClose callback given at construction.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

internal class CloseButtonContent(
    private val onClose: () -> Unit,
) {
    /**
     * As an operator invoke, the instance is called like a composable function, instance(), and
     * only from inside composition.
     */
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onClose,
            content = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        )
    }
}
