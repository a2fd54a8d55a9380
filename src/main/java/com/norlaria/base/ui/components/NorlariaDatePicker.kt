/*
 * Shows a date field the user cannot type into: the caller supplies the text, and taps go to
 * onClick. Because the TextField is disabled, the clickable modifier is the only way the user acts
 * on the field, and the caller must write the chosen date back through onValue. The label shrinks
 * and takes a muted color once the field has a value. The indicator colors are transparent, so the
 * modifier's 1.dp light30 border is the only outline.
 */
package com.norlaria.base.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.R
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.light30
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.white

/**
 * onValue is the text shown, not a callback. onValueChange is passed to the TextField, but while
 * enabled is false typing cannot invoke it, so the value changes only when the caller changes
 * onValue.
 */
@Composable
fun NorlariaDatePicker(modifier: Modifier, onValue: String, onValueChange: (String) -> Unit, onClick: () -> Unit) {
    // Remembered so the same source survives recomposition and the label can read its focus state.
    val interactionSource = remember { MutableInteractionSource() }
    // Delegated state, so a change in focus recomposes the label with its new size and color.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Clickable follows fillMaxWidth, so the full width responds to taps; the border uses the same
    // 4.dp corners as the field shape so the outlines line up.
    TextField(
        singleLine = true,
        value = onValue,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .border(1.dp, light30, shape = RoundedCornerShape(4.dp)),
        enabled = false,
        readOnly = false,
        textStyle = MaterialTheme.typography.subtitle1,
        label = {
            val zoomed = isFocused || onValue.isNotEmpty()
            val colorHasContent = if(zoomed) colorMidDisabled else dark2
            val sizeText = if (zoomed) 12.sp else 15.sp
            Text(
                text = "Fecha de nacimiento",
                color = colorHasContent,
                fontSize = sizeText,
                style = MaterialTheme.typography.subtitle1
            )
        },
        interactionSource = interactionSource,
        trailingIcon = {
            Icon(painter = painterResource(id = R.drawable.baseline_calendar_today_24), contentDescription = null)
        },
        shape = RoundedCornerShape(4.dp),
        colors = TextFieldDefaults.textFieldColors(
            // backgroundColor
            backgroundColor = white,
            textColor = dark,
            unfocusedLabelColor = dark,
            focusedLabelColor = colorMidDisabled,
            // Border color
            unfocusedIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            // Icon color
            disabledTrailingIconColor = colorMid,
            disabledLabelColor = dark,
            // Cursor color
            cursorColor = primaryMain
        )
    )
}

/**
 * Previews the empty state: with an empty value and no focus, the label stays at 15.sp in dark2.
 */
@Preview
@Composable
fun NorlariaDatePickerPreview() {
    NorlariaTheme {
        // No-op lambdas, so tapping the preview does nothing.
        NorlariaDatePicker(Modifier, "", {}, {})
    }
}
