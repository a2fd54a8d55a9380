/*
 * Draws a phone-entry row: a 96dp picker on the left whose menu shows one image for each entry of
 * list, and a text field on the right that fills the rest of the row. The picker keeps its open
 * state and its chosen entry inside the composable, so the caller never learns which entry was
 * picked. Only typed text leaves through onValueChange, and the caller must pass it back as
 * onValue for it to appear. The right field shares an interaction source with its label, so the
 * label can shrink and change colour once the field is focused or filled.
 */
package com.norlaria.base.ui.components

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norlaria.base.R
import com.norlaria.base.ui.colorMid30
import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.light30
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.white

/**
 * The opt-in is needed because ExposedDropdownMenuBox and its related APIs are marked experimental
 * in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NorlariaPhoneInput(
    modifier: Modifier = Modifier,
    label: String = stringResource(id = R.string.continuee),
    keyboardType: KeyboardType = KeyboardType.Phone,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable (() -> Unit)? = null,
    onValue: String,
    onValueChange: (String) -> Unit = {},
    list: List<String> = emptyList(),
) {
    // The context is read during composition because the onClick lambda below cannot read
    // composition locals itself.
    val context = LocalContext.current
    // The box toggles this flag, and it is cleared again on dismiss or when an item is picked.
    var expanded by remember { mutableStateOf(false) }
    // Holds the picked list entry, which is used as the image model of the left field; it is
    // remembered locally and is not reset when list changes.
    var selectedOptionText by remember { mutableStateOf("") }


    // The same source is handed to the right TextField, so the focus state collected here follows
    // that field only.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()


    // The row draws a shared 4dp rounded background and a 1dp border behind both fields.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorMid30, RoundedCornerShape(4.dp))
            .border(
                1.dp,
                light30,
                shape = RoundedCornerShape(4.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // onExpandedChange ignores the value it is given and flips the current flag instead.
        ExposedDropdownMenuBox(
            expanded = expanded,
            modifier = Modifier.width(96.dp),
            onExpandedChange = {
                expanded = !expanded
            },
        ) {
            // The value is always empty and edits are dropped, so this read-only field only serves
            // as the menu anchor, showing the picked image and the arrow icon.
            TextField(
                value = "",
                onValueChange = {
                },
                label = null,

                readOnly = true,
                singleLine = true,
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                },
                leadingIcon = {
                    AsyncImage(
                        model = selectedOptionText,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                },
                colors = ExposedDropdownMenuDefaults.textFieldColors(
                    textColor = dark,
                    backgroundColor = Color.Transparent,
                    cursorColor = primaryMain,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedLabelColor = colorMidDisabled,
                    unfocusedLabelColor = dark,
                ),
                textStyle = MaterialTheme.typography.subtitle1
            )
            // Tapping outside the menu closes it without changing the selection.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                }
            ) {
                // Each entry is both the image model for its item and the value stored on click;
                // an empty list gives an empty menu. Picking an entry also shows its raw text in a
                // short toast.
                list.forEach { selectionOption ->
                    DropdownMenuItem(
                        onClick = {
                            selectedOptionText = selectionOption
                            expanded = false
                            Toast.makeText(context, selectionOption, Toast.LENGTH_SHORT).show()
                        }
                    ) {
                        // Items show only the image, with no text, so an entry that fails to load
                        // leaves a blank item.
                        AsyncImage(
                            model = selectionOption,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            }
        }

        // weight(1f) gives this field the width left over after the 96dp picker. Its square left
        // corners meet the picker without a gap.
        androidx.compose.material.TextField(
            value = onValue,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            label = {
                val size = if (!isFocused.value && onValue.isEmpty()) 15.sp else 12.sp
                val color = if (!isFocused.value && onValue.isEmpty()) {
                    // The large 15sp dark2 label appears only when the field is unfocused and
                    // empty. Focusing an empty field switches to 12sp colorMidDisabled, and after
                    // typing "5" the label stays small even once focus leaves.
                    dark2
                } else {
                    colorMidDisabled
                }

                Text(
                    text = label,
                    fontSize = size,
                    color = color,
                    style = MaterialTheme.typography.subtitle1
                )
            },
            readOnly = false,
            trailingIcon = trailingIcon,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = true,
            textStyle = MaterialTheme.typography.subtitle1,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 4.dp,
                bottomEnd = 4.dp,
                bottomStart = 0.dp
            ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = dark,
                backgroundColor = white,
                cursorColor = primaryMain,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedLabelColor = colorMidDisabled,
                unfocusedLabelColor = dark,
            )
        )
    }


}


/**
 * The preview passes "1" and "2" as image models, and the empty onValue shows the label at its
 * large size.
 */
@Preview(showSystemUi = false, showBackground = true)
@Composable
fun NorlariaPhoneInputPreview() {
    NorlariaTheme {
        // onValueChange keeps its no-op default and onValue is fixed, so typing in the preview
        // never changes the shown text.
        NorlariaPhoneInput(
            onValue = "",
            list = listOf("1", "2")
        )
    }
}
