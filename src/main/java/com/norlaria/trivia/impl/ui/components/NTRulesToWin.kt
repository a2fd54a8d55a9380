/*
 * Draws one rule line: a small dark dot beside a single text whose leading label is bold in
 * secondaryDark and followed by a space and the rule text.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.dark
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.components.NorlariaDot
import com.norlaria.base.ui.components.NorlariaTheme

@Composable
public fun NorlariaRulesToWin(
    label: String,
    text: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The top padding moves the dot down from the Row's top edge so it sits beside the first
        // text line rather than above it.
        NorlariaDot(modifier = Modifier.padding(top = 6.dp), size = 6.dp, color = dark)
        val styledText = buildAnnotatedString {
            append(label)
            append(" ")
            append(text)
            // The span runs from 0 up to label's length, so only the label is styled; for
            // "Azul: " that is 6 characters, leaving the added space and rule text plain. An empty
            // label gives an empty range.
            addStyle(
                style = SpanStyle(
                    color = secondaryDark,
                    fontWeight = FontWeight.Bold
                ),
                start = 0,
                end = label.count()
            )
        }
        Text(
            text = styledText,
            style = MaterialTheme.typography.body2
        )
    }
}


/**
 * One tip: the same dot as a rule beside the tip's plain text.
 */
@Composable
fun NorlariaTipsToWin(tip: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        NorlariaDot(modifier = Modifier.padding(top = 6.dp), size = 6.dp, color = dark)
        Text(
            text = tip,
            style = MaterialTheme.typography.body2
        )
    }
}

@Preview
@Composable
private fun PreviewNorlariaRulesToWin() {
    NorlariaTheme {
        // The sample label ends with ": ", so the colon is bold too.
        NorlariaRulesToWin(
            label = "Azul: ",
            text = "lleva a sus amarrados todas las piezas del tablero."
        )
    }
}
