/*
 * Renders a labeled, read-only text field whose value can only be set by picking one of the given
 * strings from an exposed dropdown menu. Two remembered states drive it: expanded opens and closes
 * the menu, and selectedOptionText holds the pick shown in the field. An interaction source shared
 * with the field reports focus. Focus and an empty selection together decide how large and dark
 * the label is drawn.
 */
package com.norlaria.base.ui.components

import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.light30
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.white

/**
 * NorlariaDropDownMenu
 * Cuando se haga clic despliega el menu con el listado, al seleccionar cualquiera la muestra en el campo y en un Toast
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NorlariaDropDownMenu (modifier:Modifier, label: String, list: List<String>) {
    // The context is captured during composition because the item click handlers run outside it
    // and need it for the Toast.
    val context = LocalContext.current

    // Starts closed; taps on the box toggle it, and dismissal or a selection clears it.
    val expanded = remember { mutableStateOf(false) }
    // Stays empty until the first pick, so the label keeps its larger placeholder look until then.
    val selectedOptionText = remember { mutableStateOf("") }

    val interactionSource = remember { MutableInteractionSource() }

    // Focus state drives the label size and color
    val isFocused = interactionSource.collectIsFocusedAsState()

    val mModifier = modifier.fillMaxWidth()
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            expanded.value = !expanded.value
        },
        modifier = mModifier

    ) {
        // The field draws its own rounded border, since both indicator colors below are
        // transparent.
        val inputModifier = Modifier.fillMaxWidth().border(1.dp, light30, RoundedCornerShape(4.dp))
        val value = selectedOptionText.value
        val colors = ExposedDropdownMenuDefaults.textFieldColors(
            textColor = dark,
            backgroundColor = white,
            cursorColor = primaryMain,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = colorMidDisabled,
            unfocusedLabelColor = dark)

        // With readOnly and an onValueChange that ignores input, typing never changes the value.
        // For example, unfocused with nothing chosen, the label uses dark2 at 15sp; once focused
        // or after a pick it shrinks to 12sp in colorMidDisabled.
        TextField(modifier = inputModifier,
            value = value,
            colors = colors,
            textStyle = MaterialTheme.typography.subtitle1,
            singleLine = true,
            onValueChange = {},
            label = { Text(
                style= MaterialTheme.typography.subtitle1,
                color = if (!isFocused.value && selectedOptionText.value.isEmpty()) dark2 else colorMidDisabled,
                text = label,
                fontSize = if (!isFocused.value && selectedOptionText.value.isEmpty()) 15.sp else 12.sp) },
            interactionSource = interactionSource,
            readOnly = true,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(
                    expanded = expanded.value
                )
            },
        )
        // Remembered so the same lambda is reused across recompositions; a dismissal only closes
        // the menu and leaves the selection unchanged.
        val closeMenu = remember {{ expanded.value = false}}

        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = closeMenu
        ) {
            // Items appear in list order; an empty list gives an open menu with no items, and
            // duplicate strings show as separate items that set the same text.
            list.forEach { selectionOption ->
                DropdownMenuItem(
                    onClick = {
                        selectedOptionText.value = selectionOption
                        expanded.value = false
                        Toast.makeText(context, selectionOption, Toast.LENGTH_SHORT).show()
                    },
                    content =  { Text(text = selectionOption, style = MaterialTheme.typography.body1) }
                )
            }
        }
    }
}

@Preview
@Composable
fun NorlariaDropDownMenuPreview() {
    NorlariaTheme {
    }
}
