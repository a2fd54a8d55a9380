/*
 * Defines the shared Compose color palette as top-level constants, some of which the theme color
 * sets use. Each value is an ARGB number in the form 0xAARRGGBB, where the first byte is the
 * alpha.
 */
package com.norlaria.base.ui

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Teal200 = Color(0xFF03DAC5)
val PurpleLight = Color(0xFF7B81FF)
val PrimaryMain = Color(0xFF338CFF)
val Purple = Color(0xFF6F75FF)
/**
 * A numeric suffix gives the alpha byte as a percentage: 0x26 is 38, and 38/255 is about 0.15, so
 * this is Purple at 15% opacity.
 */
val Purple15 = Color(0x266F75FF)
val Purple20 = Color(0x336F75FF)
val BlueLight = Color(0x007AFF)
val SecondaryLight = Color(0xFF787EFF)
val SecondaryLight15 = Color(0x26787EFF)
val SecondaryDark = Color(0xFF474FFF)
val SecondaryDark10 = Color(0x1A474FFF)
val Purple2 = Color(0xFF5459C9)
val Blue20 = Color(0x331B70FF)
val Blue40 = Color(0x662745FB)
val White = Color(0xFFFFFFFF)
val White10 = Color(0x1AFFFFFF)
val White35 = Color(0x59FFFFFF)
val HighlighCard = Color(0xFFFFF1F1)
val HighlighCardAccent = Color(0xFFEDEAFF)
val Dark = Color(0xFF0D1A2E)
val DarkUltra = Color(0xFF070E1A)
val Dark2 = Color(0xFF243345)
/**
 * The same rule applies after an underscore: 0x4D is 77, about 30% of 255, over the Dark2 color.
 */
val Dark2_30 = Color(0x4D243345)
val Dark2_50 = Color(0x80243345)
val Dark50 = Color(0x800D1A2E)
val Dark70 = Color(0xB30D1A2E)
val Darker = Color(0xFF242D3D)
val DarkPurple = Color(0xFF5D64FF)
val Darkly = Color(0xFF333D7E)
val Darkerly = Color(0xFF141946)
val ColorChipBackground = Color(0xFF3284EF)
val ColorChipBackground15 = Color(0x263284EF)
val ColorChipBackground20 = Color(0x333284EF)
val ColorFacebook = Color(0xFF1877F2)
val Light = Color(0xFFAEB8C7)
/**
 * Light10 uses 0x1A, which is 26, about 10% of 255; Light13 uses 0x21, which is 33, about 13%.
 */
val Light10 = Color(0x1AAEB8C7)
val Light13 = Color(0x21AEB8C7)
val Light20 = Color(0x33AEB8C7)
val Light30 = Color(0x4DAEB8C7)
val Light50 = Color(0x80AEB8C7)
val ColorMid = Color(0xFF8FA5C7)
val ColorMid10 = Color(0x1A8FA5C7)
val ColorMid15 = Color(0x268FA5C7)
val ColorMid20 = Color(0x338FA5C7)
val ColorMid30 = Color(0x4D8FA5C7)
val ColorMid50 = Color(0x808FA5C7)
val ColorMidDisabled = Color(0xFF868C96)
val ColorMidDisabled40 = Color(0x66868C96)
val ColorMidDisabled50 = Color(0x80868C96)
val ColorMidDisabled60 = Color(0x99868C96)
val Grey = Color(0xFF7A94BA)
val Grey2 = Color(0xFF617695)
val ColorSuccess = Color(0xFF50E3C2)
val Salmon = Color(0xFFEF627C)
val Salmon20 = Color(0x33EF627C)
val BackgroundColorMidVar = Color(0xFF222E44)
val BackgroundColorMidCards = Color(0xFF182639)
val BackgroundColorLightVar = Color(0xFF2F3B50)
val ColorYellow = Color(0xFFFEC97B)
val WhiteLight = Color(0xFFF9F9F9)
val AlternDanger = Color(0xFFF65454)
/**
 * Unlike most entries, this color is partly transparent with no suffix in its name: 0x5C is 92,
 * about 36% opacity.
 */
val SeparatorColor = Color(0x5C3C3C43)
val BadgeColor = Color(0xFFDF2A2E)
val PremiumGold = Color(0xFFEEB82C)
val Cyan = Color(0xFF32D8E2)
