/*
 * The kinds of menu entry. MenuOption uses FEEDBACK when none is given.
 */
package com.norlaria.menu.impl.viewmodel.model

enum class MenuOptionType {
    NOTIFICATIONS, FEEDBACK, SETTINGS, LOGOUT
}
