/*
 * Draws a one-line chat input row: a bordered text field whose text belongs to the caller through
 * message and onValueChange, with a send button inside it that calls sendMessage. The send button
 * is enabled and tinted with the primary color only while message is non-empty. A preview shows
 * the empty state inside the app theme.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.components.NorlariaTheme

/**
 * The field is controlled: it shows only message, so typed text appears only when the caller
 * passes it back through onValueChange. Nothing here clears the text after sendMessage, so the
 * caller must do that.
 */
@Composable
fun TextFieldSendMessage(
    backgroundColor: Color = Color.Transparent,
    message: String,
    onValueChange: (String) -> Unit,
    sendMessage: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // One shape serves both the border and the TextField, so the drawn outline and the field's
        // corners match.
        val shape = RoundedCornerShape(4.dp)
        // Both indicator colors are transparent, which hides the material underline and leaves the
        // 1 dp border as the only outline.
        TextField(
            value = message,
            onValueChange = {
                onValueChange(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, secondaryDark, shape, ),
            textStyle = MaterialTheme.typography.body2,
            placeholder = { Text(stringResource(com.norlaria.trivia.R.string.send_a_message_home_chat)) },
            trailingIcon = {
                IconButton(
                    onClick = sendMessage,
                    enabled = message.isNotEmpty()
                ) {
                    // The tint uses the same emptiness check as enabled, so a grey icon means taps
                    // are ignored.
                    Icon(
                        painterResource(com.norlaria.base.R.drawable.ic_send_chat),
                        null,
                        tint = if (message.isNotEmpty()) primaryMain else colorMidDisabled
                    )
                }
            },
            singleLine = true,
            shape = shape,
            colors = TextFieldDefaults.textFieldColors(
                textColor = dark2,
                backgroundColor = Color.Transparent,
                cursorColor = primaryMain,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                placeholderColor = colorMidDisabled
            ),
        )
    }
}

@Preview
@Composable
private fun TextFieldSendMessagePreview() {
    NorlariaTheme {
        // An empty message shows the placeholder and the disabled send icon.
        TextFieldSendMessage(message = "", onValueChange = {}, sendMessage = {})
    }
}
