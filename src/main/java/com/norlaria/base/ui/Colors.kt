/*
 * Defines the shared Compose color palette as top-level constants, some of which the theme color
 * sets use. Each value is an ARGB number in the form 0xAARRGGBB, where the first byte is the
 * alpha.
 */
package com.norlaria.base.ui

import androidx.compose.ui.graphics.Color

val purple200 = Color(0xFFBB86FC)
val teal200 = Color(0xFF03DAC5)
val purpleLight = Color(0xFF7B81FF)
val primaryMain = Color(0xFF338CFF)
val purple = Color(0xFF6F75FF)
/**
 * A numeric suffix gives the alpha byte as a percentage: 0x26 is 38, and 38/255 is about 0.15, so
 * this is Purple at 15% opacity.
 */
val purple15 = Color(0x266F75FF)
val purple20 = Color(0x336F75FF)
val blueLight = Color(0xFF007AFF)
val secondaryLight = Color(0xFF787EFF)
val secondaryLight15 = Color(0x26787EFF)
val secondaryDark = Color(0xFF474FFF)
val secondaryDark10 = Color(0x1A474FFF)
val purple2 = Color(0xFF5459C9)
val blue20 = Color(0x331B70FF)
val blue40 = Color(0x662745FB)
val white = Color(0xFFFFFFFF)
val white10 = Color(0x1AFFFFFF)
val white35 = Color(0x59FFFFFF)
val highlighCard = Color(0xFFFFF1F1)
val highlighCardAccent = Color(0xFFEDEAFF)
val dark = Color(0xFF0D1A2E)
val darkUltra = Color(0xFF070E1A)
val dark2 = Color(0xFF243345)
/**
 * The same rule applies after an underscore: 0x4D is 77, about 30% of 255, over the Dark2 color.
 */
val dark2_30 = Color(0x4D243345)
val dark2_50 = Color(0x80243345)
val dark50 = Color(0x800D1A2E)
val dark70 = Color(0xB30D1A2E)
val darker = Color(0xFF242D3D)
val darkPurple = Color(0xFF5D64FF)
val darkly = Color(0xFF333D7E)
val darkerly = Color(0xFF141946)
val colorChipBackground = Color(0xFF3284EF)
val colorChipBackground15 = Color(0x263284EF)
val colorChipBackground20 = Color(0x333284EF)
val colorFacebook = Color(0xFF1877F2)
val light = Color(0xFFAEB8C7)
/**
 * Light10 uses 0x1A, which is 26, about 10% of 255; Light13 uses 0x21, which is 33, about 13%.
 */
val light10 = Color(0x1AAEB8C7)
val light13 = Color(0x21AEB8C7)
val light20 = Color(0x33AEB8C7)
val light30 = Color(0x4DAEB8C7)
val light50 = Color(0x80AEB8C7)
val colorMid = Color(0xFF8FA5C7)
val colorMid10 = Color(0x1A8FA5C7)
val colorMid15 = Color(0x268FA5C7)
val colorMid20 = Color(0x338FA5C7)
val colorMid30 = Color(0x4D8FA5C7)
val colorMid50 = Color(0x808FA5C7)
val colorMidDisabled = Color(0xFF868C96)
val colorMidDisabled40 = Color(0x66868C96)
val colorMidDisabled50 = Color(0x80868C96)
val colorMidDisabled60 = Color(0x99868C96)
val grey = Color(0xFF7A94BA)
val grey2 = Color(0xFF617695)
val colorSuccess = Color(0xFF50E3C2)
val salmon = Color(0xFFEF627C)
val salmon20 = Color(0x33EF627C)
val backgroundColorMidVar = Color(0xFF222E44)
val backgroundColorMidCards = Color(0xFF182639)
val backgroundColorLightVar = Color(0xFF2F3B50)
val colorYellow = Color(0xFFFEC97B)
val whiteLight = Color(0xFFF9F9F9)
val alternDanger = Color(0xFFF65454)
/**
 * Unlike most entries, this color is partly transparent with no suffix in its name: 0x5C is 92,
 * about 36% opacity.
 */
val separatorColor = Color(0x5C3C3C43)
val badgeColor = Color(0xFFDF2A2E)
val premiumGold = Color(0xFFEEB82C)
val cyan = Color(0xFF32D8E2)
val background = Color(0xFF0D1A2E)
val black = Color(0xFF000000)
val colorAlpha = Color(0x80FFFFFF)
val colorDefault = Color(0xFF243345)
val colorPurple = Color(0xFF6F75FF)
val colorThird = Color(0xFF8FA5C7)
val colorsContent = Color(0xFF617695)
val darkBlue = Color(0xFF141946)
val essentialHigh = Color(0xFF0D1A2E)
val essentialMid = Color(0xFF617695)
val gray3_200 = Color(0xFF868C96)
val green = Color(0xFF50E3C2)
val mutedPlatinum = Color(0xFFAEB8C7)
val primary = Color(0xFF338CFF)
val purpleDark = Color(0xFF5459C9)
val softBlue = Color(0xFF7B81FF)
val whiteDefault = Color(0xFFF9F9F9)
