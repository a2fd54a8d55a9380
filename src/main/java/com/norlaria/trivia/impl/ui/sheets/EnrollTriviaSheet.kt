/*
 * Draws a bottom-sheet body confirming enrollment in a trivia: a close button pinned to the end
 * edge, a bell image and two centered texts stacked from the top. Its only behavior is the close
 * callback supplied by the caller. The preview wraps the sheet in the app theme with a no-op
 * callback and renders it in light and dark modes.
 */
package com.norlaria.trivia.impl.ui.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.R

@Composable
fun EnrollTriviaSheet(close: () -> Unit) {
    // Fills the width with a fixed 151 dp bottom padding so the content sits near the top of the
    // sheet, and centers children horizontally unless a child sets its own alignment.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 151.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Overrides the column's centering to push the button to the end edge; tapping only
        // forwards to close, leaving dismissal to the caller.
        IconButton(onClick = { close() }, modifier = Modifier.align(Alignment.End)) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        Image(
            modifier = Modifier.padding(top = 24.dp),
            painter = painterResource(R.drawable.ic_bell), contentDescription = null
        )
        Text(
            "¡Ya te encuentras inscrito!",
            modifier = Modifier.padding(top = 19.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle2
        )
        Text(
            "Se te enviará un notificación cuando este\npor comenzar",
            modifier = Modifier.padding(top = 5.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
    }
}

@Preview("Sign Up for Trivia Sheet", showBackground = true)
@PreviewLightDark()
@Composable
private fun SignUpForTriviaSheetPreview() {
    NorlariaTheme {
        EnrollTriviaSheet {}
    }
}
