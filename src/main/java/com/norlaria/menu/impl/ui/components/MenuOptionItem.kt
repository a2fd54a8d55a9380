/*
 * Renders one menu entry as a full-width row with a tinted icon, an optional count badge over it
 * and the option's title. A tap only reports the option's type through onClick, so the caller
 * decides what happens. The notification count is passed in separately and is shown only on the
 * notifications entry.
 */
package com.norlaria.menu.impl.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.white
import com.norlaria.menu.impl.viewmodel.model.MenuOption
import com.norlaria.menu.impl.viewmodel.model.MenuOptionType

@Composable
internal fun MenuOptionItem(
    option: MenuOption,
    notifications: Int,
    onClick: (MenuOptionType) -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            // Click without ripple indication
            .composed {
                // Wrapping in composed lets remember run for each use of the modifier, so the
                // MutableInteractionSource survives recompositions instead of being recreated.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        onClick.invoke(option.type)
                    }
                )
            }
            .padding(
                horizontal = 0.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(contentAlignment = Alignment.TopStart){
        
            Icon(
                painter = painterResource(id = option.image),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = primaryMain
            )

            // The badge appears only for the NOTIFICATIONS type with a positive count, so zero or
            // a negative count hides it.
            if (option.type == MenuOptionType.NOTIFICATIONS && notifications > 0){
                // Declared after the Icon inside the Box, so it draws on top of it; the 12dp start
                // padding pushes it toward the icon's right half.
                Badge(
                    modifier = Modifier.padding(start = 12.dp).align(alignment = Alignment.CenterEnd),
                    backgroundColor = Color(4292815406),
                ){
                    // The count is already above zero here, so this only caps the label: 7 shows
                    // "7", while 25 fails the range check and shows "20+".
                    val text = notifications.toString().takeIf { it.toInt() in 1..20 } ?: "20+"
                    Text(text = text, color = white, fontSize = 8.sp, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.caption)
                }
            }

        }

        // The spacedBy arrangement on the Row places this title 12dp after the icon box.
        Text(
            text = option.title,
            style = MaterialTheme.typography.subtitle2
        )
    }
}
