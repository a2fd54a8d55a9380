/*
 * Draws a styled, single-line search field with a leading search icon, and a preview that applies
 * the app theme. The field shows whatever the caller's MutableState holds and passes each edit to
 * the onValueChange callback. It never writes the edit back to that state, so the caller must
 * update onValue for typed text to appear. Colors, font and shape come from shared theme values.
 */
package com.norlaria.base.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.R
import com.norlaria.base.ui.backgroundColorMidVar
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.norlariaFont
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.white

/**
 * The caller owns the text. The field reads onValue.value on each recomposition, and onValueChange
 * receives the proposed new string. If the callback leaves onValue unchanged, the field keeps
 * showing the old text. The placeholder defaults to a string resource, and trailingIcon is
 * optional, with null showing no icon.
 */
@Composable
fun NorlariaInputSearch(
    modifier: Modifier = Modifier,
    placeholder: String = stringResource(id = R.string.continuee),
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable() (() -> Unit)? = null,
    enabled: Boolean = true,
    onValue: MutableState<String> = mutableStateOf(""),
    onValueChange: (String) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit = {}
) {

    // The modifier chain starts from the caller's modifier, then fills the width and makes the
    // whole field call onClick on a tap. The padding of zero adds no space. Both border colors are
    // transparent, so only the rounded background marks the field's edge whether focused or not.
    OutlinedTextField(
        value = onValue.value,
        onValueChange = { newValue -> onValueChange(newValue) },
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick() })
            .padding(0.dp),
        enabled = enabled,
        textStyle = TextStyle(
            color = white,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = norlariaFont
        ),
        placeholder = {
            Text(
                text = placeholder,
                color = colorMid,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null,
                tint = colorMid
            )
        },
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(4.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = white,

            backgroundColor = backgroundColorMidVar,

            cursorColor = primaryMain, // Define el color del cursor
            focusedBorderColor = Color.Transparent,


            unfocusedBorderColor = Color.Transparent,
            placeholderColor = colorMid
        )

    )
}

/**
 * The preview renders in a 600 by 800 dp frame.
 */
@Preview(widthDp = 600, heightDp = 800)
@Composable
fun NorlariaInputSearchPreview() {
    // NorlariaTheme wraps the content so theme typography and colors apply inside it.
    NorlariaTheme {
        // This Column centers its children vertically.
        Column(verticalArrangement = Arrangement.Center) {
        }
    }
}
