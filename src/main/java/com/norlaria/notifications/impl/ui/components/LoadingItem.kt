/*
 * Shows an indeterminate circular spinner centred in a full-width row; it takes no parameters and
 * holds no state.
 */
package com.norlaria.notifications.impl.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.primaryMain

/**
 * Last row of the notifications list while the next page loads: a small centred spinner.
 */
@Composable
fun LoadingItem() {
    // fillMaxWidth lets Alignment.Center centre the spinner across the row, and 16 dp above and
    // below make the row 16 + 24 + 16 = 56 dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = primaryMain, strokeWidth = 2.dp)
    }
}
