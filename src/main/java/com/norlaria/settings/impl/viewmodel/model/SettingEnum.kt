/*
 * Lists settings entries, each with a display title, an optional drawable resource and whether it
 * renders as a section header rather than an item.
 */
package com.norlaria.settings.impl.viewmodel.model

import com.norlaria.settings.R

enum class SettingEnum(val title: String, val drawableRes: Int? = null, val isTypeHeader: Boolean = false) {
    ACCOUNT_HEADER("CUENTA", null, isTypeHeader = true),
    MANAGE_ACCOUNT("Administrar cuenta", R.drawable.ic_account),
    INTEREST("Intereses", com.norlaria.base.R.drawable.ic_heart_primary),
}
