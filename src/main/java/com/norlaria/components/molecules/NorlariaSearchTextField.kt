/*
 * Draws a full-width rounded search field: a decorative leading icon, a small gap, then a
 * single-line text input that shows a placeholder while empty. The field keeps no text state of
 * its own. It always displays the `text` it is given and hands each edit to `onTextChanged`, so
 * the caller must store the new value and pass it back, or typing has no visible effect. The
 * preview shows that loop with a saveable local variable.
 */
package com.norlaria.components.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlaria.components.foundations.NorlariaColors
import com.norlaria.components.foundations.norlariaShapes
import com.norlaria.components.foundations.NorlariaSpacing

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NorlariaSearchTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    placeholder: String = "Buscar",
    icon: ImageVector = Icons.Default.Search
){

    // Fills the parent's width and paints the background clipped to the small shape. `CenterStart`
    // keeps the row vertically centred and flush to the start edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = NorlariaColors.backgroundLightBoxes,
                shape = norlariaShapes.small),
        contentAlignment = Alignment.CenterStart
    ) {
        // The horizontal padding insets the icon from the start edge and the text from the end
        // edge; the row sets no vertical padding.
        Row(
            modifier = Modifier
                .padding(horizontal = NorlariaSpacing.sm),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){

            // A null `contentDescription` marks the icon as decorative, so accessibility services
            // do not announce it.
            Icon(
                modifier = Modifier,
                imageVector = icon,
                contentDescription = null,
                tint = NorlariaColors.textLight
            )

            // The padding applies on every side of an empty spacer, so the gap between icon and
            // text is twice `xs` wide.
            Spacer(modifier = Modifier.padding(NorlariaSpacing.xs))

            // `weight(1f)` gives the input all row width left after the icon and gap. Its vertical
            // padding sets the field's height.
            BasicTextField(
                value = text,
                onValueChange = onTextChanged,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = NorlariaSpacing.sm),
                textStyle = MaterialTheme.typography.body2.copy( color = NorlariaColors.white),
                singleLine = true,
                cursorBrush = SolidColor(Color.White),
                decorationBox = { innerTextField ->

                    val source = remember { MutableInteractionSource() }
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = text,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = source,
                        placeholder = {
                            Text(
                                text = placeholder,
                                color = NorlariaColors.textLight,
                                style = MaterialTheme.typography.body2
                            )
                        },
                        contentPadding = PaddingValues(0.dp),
                        isError = false
                    )
                }
            )
        }
    }

}

/**
 * A black background is used because the input text and cursor are white.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun NorlariaSearchTextFieldPreview(){

    // `rememberSaveable` keeps the typed value across configuration changes, and the callback
    // writes each edit back into it.
    var value by rememberSaveable { mutableStateOf("") }

    NorlariaSearchTextField(
        text = value,
        onTextChanged = { value = it},
        placeholder = "Buscar cursos"
    )
}
