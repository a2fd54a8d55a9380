/*
 * Wraps a Material TextField as a single-line input with a 1dp rounded border whose colours and
 * label size follow focus, emptiness and an error flag. The caller owns the text: it passes the
 * current string as onValue and gets edits through onValueChange, so the shown text only changes
 * when the caller feeds the new value back. A remembered interaction source supplies focus state
 * to the label styling.
 */
package com.norlaria.base.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norlaria.base.R
import com.norlaria.base.ui.alternDanger
import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.light30
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.white

/**
 * Label styling is picked in order: when isError is set, it is alternDanger; otherwise, when the
 * field is focused or non-empty, it is 12sp in colorMidDisabled; otherwise it is 15sp in dark2.
 * For example, an unfocused field holding "value" gets the 12sp muted label.
 */
@Composable
fun NorlariaInput(
    modifier: Modifier = Modifier,
    label: String = stringResource(R.string.continuee),
    backgroundColor: Color = white,
    borderColor: Color = light30,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    onValue: String,
    onValueChange: (String) -> Unit = {},
) {
    // remember keeps one source across recompositions, and it is handed to TextField, so the focus
    // events it records are the ones collected below.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // All indicator colours are transparent, so the border modifier is the only outline, and it
    // turns alternDanger on error. The label Text sets its own colour, which takes precedence over
    // the label colours given here.
    TextField(
        value = onValue,
        onValueChange = { newValue -> onValueChange(newValue) },
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(4.dp),
                color = if (isError) alternDanger else borderColor
            ),
        interactionSource = interactionSource,
        readOnly = false,
        textStyle = MaterialTheme.typography.subtitle1,
        label = {
            Text(
                text = label,
                color = if (isError) alternDanger else if (isFocused || onValue.isNotEmpty()) colorMidDisabled else dark2,
                fontSize = if (isFocused || onValue.isNotEmpty()) 12.sp else 15.sp,
                style = MaterialTheme.typography.subtitle1
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        shape = RoundedCornerShape(4.dp),
        colors = TextFieldDefaults.textFieldColors(
            textColor = dark2,
            backgroundColor = backgroundColor,
            cursorColor = primaryMain,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            focusedLabelColor = colorMidDisabled,
            unfocusedLabelColor = dark,
        ),
    )
}

/**
 * The fixed non-empty value shows the label in its small raised state, and the default no-op
 * onValueChange keeps the text unchanged.
 */
@Preview
@Composable
private fun NorlariaInputPreview(){
    NorlariaTheme() {
        NorlariaInput(
            modifier = Modifier.padding(24.dp),
            label = "label",
            onValue = "value"
        )
    }
}
