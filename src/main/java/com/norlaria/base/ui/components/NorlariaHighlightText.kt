/*
 * Draws a body text in which the first case-insensitive match of a search phrase is shown bold in
 * a chosen colour, optionally underlined, and reports taps on that phrase. The annotated string
 * tags the matched range, and ClickableText maps a tap offset back through that tag to call
 * onClick.
 */
package com.norlaria.base.ui.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.norlaria.base.R
import com.norlaria.base.ui.norlariaFont
import com.norlaria.base.ui.primaryMain

@Composable
fun HighlightText(modifier: Modifier = Modifier,
                  fullText: String = stringResource(id = R.string.continuee),
                  searchText: String = stringResource(id = R.string.continuee),
                  isUnderline: Boolean = false,
                  underlineColor: Color = primaryMain,
                  onClick: (text: String) -> Unit = {}) {
    // Only the first match counts; indexOf returns -1 when there is none. For "Tap to continue"
    // and "CONTINUE" this gives 7.
    val startIndex = fullText.indexOf(searchText, 0, true)
    // The end is exclusive, so the example spans 7 until 15. A miss yields an unused value, since
    // everything below checks startIndex first.
    val endIndex = startIndex + searchText.length
    val spanStyles: AnnotatedString.Builder.() -> Unit = {
        append(fullText)
        // Only mark the search text when it occurs in the full text
        if (startIndex >= 0) {
            // The tag must equal the one looked up in onClick. The reported item is searchText as
            // passed, not the casing found in fullText.
            addStringAnnotation(
                tag = "Clickable",
                annotation = searchText,
                startIndex,
                endIndex
            )
            addStyle(
                SpanStyle(
                    color = underlineColor,
                    fontWeight = FontWeight.Bold,
                    fontFamily = norlariaFont,
                    textDecoration = when (isUnderline) {
                        true -> TextDecoration.Underline
                        false -> TextDecoration.None
                    }
                ),
                startIndex,
                endIndex
            )
        }
    }
    val linkText = buildAnnotatedString(spanStyles)
    ClickableText(
        modifier = modifier,
        text = linkText,
        onClick = {
            linkText.getStringAnnotations("Clickable", it, it)
                .firstOrNull()?.let { onClick(it.item) }
        },
        style = MaterialTheme.typography.body1
    )
}

@Preview
@Composable
fun HighlightTextPreview() {
    NorlariaTheme {
        HighlightText()
    }
}
