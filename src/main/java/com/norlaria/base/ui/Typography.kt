/*
 * Defines the app's Compose Material typography: one font family built from four weights of
 * bundled font resources, and a Typography whose styles all use that family. Every style uses the
 * dark color except button, which uses white. Sizes step down from h1 at 20sp to caption at 10sp.
 */
package com.norlaria.base.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.norlaria.base.R

/**
 * When a style asks for a weight with no entry here, Compose uses the closest listed weight.
 */
val norlariaFont = FontFamily(
    Font(R.font.nunito_extra_bold, FontWeight.ExtraBold),
    Font(R.font.nunito_bold, FontWeight.Bold),
    Font(R.font.nunito_semibold, FontWeight.SemiBold),
    Font(R.font.nunito_regular, FontWeight.Normal),
)

/**
 * Styles left out here, such as h5, h6 and overline, keep Material's defaults and so do not use
 * norlariaFont.
 */
val typography: Typography = Typography(
    h1 = TextStyle(
        color = dark,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = norlariaFont
    ),
    h2 = TextStyle(
        color = dark,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = norlariaFont
    ),
    h3 = TextStyle(
        color = dark,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = norlariaFont
    ),
    h4 = TextStyle(
        color = dark,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = norlariaFont
    ),
    subtitle1 = TextStyle(
        color = dark,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = norlariaFont
    ),
    subtitle2 = TextStyle(
        color = dark,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = norlariaFont
    ),
    body1 = TextStyle(
        color = dark,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = norlariaFont
    ),
    body2 = TextStyle(
        color = dark,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = norlariaFont
    ),
    caption = TextStyle(
        color = dark,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = norlariaFont
    ),
    button = TextStyle(
        color = white,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = norlariaFont
    ),
)
