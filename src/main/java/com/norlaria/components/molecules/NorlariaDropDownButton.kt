/*
 * A generic composable that shows one value from a list on a compact button and lets the user pick
 * another from a pop-up menu. The caller owns the selection: it passes the current item in and
 * gets each pick back through onSelected. Only the menu's open or closed state lives inside the
 * component. The preview puts two of these buttons on one shared state holder to show them in
 * place.
 */
package com.norlaria.components.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.typography
import com.norlaria.components.foundations.NorlariaColors
import com.norlaria.components.foundations.NorlariaSpacing
import com.norlaria.components.foundations.norlariaShapes

/**
 * Dropdown button for selecting a single option from a list.
 *
 * - Visually consistent with the system's `Button` and DropdownMenu components.
 * - Displays the selected item, or the title if no item is selected, or else the first option.
 * - Opens the dropdown when the button is tapped.
 * - Selecting a menu item reports it through `onSelected` and closes the dropdown.
 *
 * @param title Default text to display when `selected` is null; if it is null too, the first option is shown.
 * @param options List of selectable items.
 * @param selected Currently selected item.
 * @param onSelected Callback triggered when the selection changes.
 * @param label Function to convert each item into a display label.
 */

@Composable
fun <T> NorlariaDropDownButton(
    title: String? = null,
    options: List<T>,
    selected: T?,
    onSelected: (T) -> Unit,
    label: (T) -> String
) {
    // remember keeps this flag per call site across recompositions. The button click sets it to
    // true, and either a dismiss or an item click sets it back to false.
    var expanded by remember { mutableStateOf(false) }

    // Worked cases: selected non-null shows label(selected). With both selected and title null and
    // options [A, B], it shows label(A) but does not call onSelected, so A is only displayed, not
    // chosen. With empty options it shows an empty string. Otherwise it shows title.
    val displayText = when {
        selected != null -> label(selected)
        title == null -> {
            if (options.isEmpty()) {
                ""
            } else {
                label(options.first())
            }
        }

        else -> title
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The height is fixed at 32dp and the vertical content padding is zero so the text and
        // icon fit. The same small shape is used for both the background and the clip.
        Button(
            onClick = { expanded = true },
            modifier = Modifier
                .height(32.dp)
                .background(
                    color = NorlariaColors.backgroundLightBoxes,
                    shape = norlariaShapes.small
                )
                .clip(norlariaShapes.small),
            elevation = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = NorlariaColors.backgroundLightBoxes,
                contentColor = NorlariaColors.textLight
            ),
            contentPadding = PaddingValues(horizontal = NorlariaSpacing.md, vertical = 0.dp)
        ) {
            // fillMaxWidth inside the button keeps the text and arrow packed at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = displayText,
                    style = typography.body2.copy(color = NorlariaColors.textLight)
                )
                // The null contentDescription leaves the arrow unlabeled for accessibility, so the
                // text beside it carries the meaning.
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null
                )
            }
        }

        // Dropdown só abre via clique no botão
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Items appear in list order. onSelected runs before the menu closes, and the
            // displayed text changes only once the caller passes the new item back as selected.
            options.forEach { option ->
                DropdownMenuItem(
                    onClick = {
                        onSelected(option)
                        expanded = false
                    }
                ) {
                    // label runs again for every option on each recomposition of the open menu, so
                    // it should be cheap and free of side effects.
                    Text(label(option))
                }
            }
        }
    }
}

/**
 * An option of the preview: its label and its value.
 */
private data class Status(val name: String, val value: String)

/**
 * A preview only, which renders the component with sample data for tooling.
 */
@Preview
@Composable
fun NorlariaDropDownButtonPreview() {
    val list = listOf(
        Status("En progreso", "progress"),
        Status("Completado", "done"),
        Status("Pendiente", "pending")
    )
    // Both buttons read and write this single state, so a pick in either one updates both. Before
    // any pick, both show the non-null title.
    var selectedStatus by remember { mutableStateOf<Status?>(null) }


    // The dark background and the text lines above and below show how the menu overlays the
    // content around the buttons.
    Column(
        modifier = Modifier
            .background(Color.Black)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Encima", color = Color.White)
        // The row spaces the two buttons 8dp apart and aligns them to the top, so their dropdowns
        // open from the same baseline.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            NorlariaDropDownButton(
                title = "Estado de curso",
                options = list,
                selected = selectedStatus,
                onSelected = { selectedStatus = it },
                label = { it.name }
            )
            NorlariaDropDownButton(
                title = "Estado de curso",
                options = list,
                selected = selectedStatus,
                onSelected = { selectedStatus = it },
                label = { it.name }
            )
        }
        Text("Debajo", color = Color.White)
    }
}
