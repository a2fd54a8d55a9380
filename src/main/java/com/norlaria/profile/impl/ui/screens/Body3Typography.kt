/*
 * The body3 text style of the profile screens: the app font at 11sp, between body2 (12sp) and
 * caption (10sp).
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.norlariaFont

val Typography.body3: TextStyle
    get() = TextStyle(
        color = dark,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = norlariaFont
    )
