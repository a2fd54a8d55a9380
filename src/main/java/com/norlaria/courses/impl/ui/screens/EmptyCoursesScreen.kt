/*
 * Shown in place of a list of the user's content when it is empty: a short message and a button
 * whose tap goes to onClickStartHere.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.white

/**
 * Holds no state and reads only its callback, so the caller alone decides when the list counts as
 * empty.
 */
@Composable
internal fun EmptyCoursesScreen(
    onClickStartHere: () -> Unit
) {
    // Fills the width but not the height, so as a LazyColumn item it takes only the room its three
    // children need. The children are spaced 12 dp apart and centered, with 24 dp above and below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed Spanish literals rather than string resources, so the text stays the same whatever
        // the device locale.
        Text(
            text = "Aún no tienes contenido aquí",
            color = white,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
        Text(
            text = "Explora nuestros cursos y especializaciones para empezar a aprender",
            color = colorMid,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
        // The tap goes straight to onClickStartHere, with no handling here.
        NorlariaButton(
            text = "Empieza aquí",
            onClick = onClickStartHere
        )
    }
}
