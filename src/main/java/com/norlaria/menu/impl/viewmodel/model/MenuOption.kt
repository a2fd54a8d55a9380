/*
 * A menu entry that pairs a drawable resource and a title with an option kind.
 */
package com.norlaria.menu.impl.viewmodel.model

import androidx.annotation.DrawableRes

data class MenuOption(
    @param:DrawableRes val image: Int,
    val title: String,
    val type: MenuOptionType = MenuOptionType.FEEDBACK
)
