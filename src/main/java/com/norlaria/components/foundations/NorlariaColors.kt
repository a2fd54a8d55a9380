/*
 * Collects the app's Compose Color constants in one object, so components read colors by token
 * instead of repeating hex literals. Each value is either a literal in 0xAARRGGBB form, where the
 * first byte is alpha, or an alias that points at an entry declared above it. Aliases change along
 * with their source. Entries that only repeat the same literal stay independent and must be edited
 * one by one; for example, 0xFF304156 is written out separately for Accent, OnSurface, Secondary
 * and TextSecondary.
 */
package com.norlaria.components.foundations

import androidx.compose.ui.graphics.Color

/**
 * Norlaria Color Palette
 *
 * Centraliza todos os tokens de cor do design system Norlaria.
 */
object NorlariaColors {
    // Primary Colors
    val primary = Color(0xFF338CFF)              // Azul primário
    /**
     * Alpha 0x33 is 51 of 255, and 51 / 255 = 0.2 gives the 20 percent. The other translucent
     * tokens use the same arithmetic and keep the RGB bytes of their solid base unchanged.
     */
    val primary20 = Color(0x33338CFF)            // Primary com 20% opacidade
    /**
     * Holds its own copy of the Primary literal rather than an alias, so editing Primary leaves
     * PrimaryDark and SwitchChecked unchanged.
     */
    val primaryDark = Color(0xFF338CFF)          // Mesmo valor de Primary
    val accent = Color(0xFF304156)               // Cinza azulado escuro - accent color
    val onSurface = Color(0xFF304156)            // Cinza azulado escuro - texto principal
    val background = Color.White                 // Branco - background principal
    val onPrimary = Color(0xFF243345)            // Azul escuro - texto sobre primary

    val secondary = Color(0xFF304156)            // Cinza azulado escuro - secondary (= onSurface)
    /**
     * Starts an alias chain that runs from Primary to BgProgress, then PrimaryButton,
     * ButtonTextSecondary, MenuItemSelected and TextDateDefault, so one edit to Primary recolors
     * all five.
     */
    val bgProgress = primary                     // Primary - progress bars
    val bgProgressTranslucent50 = Color(0x99000000) // Preto com 60% opacidade
    val toolbar = Color(0x33ECEEEF)              // Cinza claro com 20% opacidade - toolbar background
    /**
     * 0xCC is 204 of 255, so 80 percent alpha. WhiteTransparent80 further down writes the
     * identical literal independently.
     */
    val dialogFragment = Color(0xCCFFFFFF)       // 80% opacity white - dialog background
    val backgroundScreen = Color(0xFF30353D)     // Cinza escuro - background screens
    val backgroundBottomNavigation = Color.White // Branco - bottom navigation
    val darkBackgroundBottomNavigation = Color(0xFF2F3B50) // Azul acinzentado escuro - dark mode
    val bGLoading = Color(0x80FFFFFF)            // 50% opacity white - loading background
    val transparent = Color(0x00000000)          // Transparente
    val textSecondary = Color(0xFF304156)        // Cinza azulado escuro - texto secundário
    val alternReminder = Color(0x00EEB82C)       // Amarelo sem canal alfa - alternative reminder

    // Primary Button Colors
    val primaryButtonDisable = Color(0xFF868C96) // Cinza - botão desabilitado
    /**
     * Each alias must name an entry declared above it, because the object initializes its
     * properties from top to bottom.
     */
    val primaryButton = bgProgress               // Botão primário
    val secondaryButton = Color(0xFF683AD4)      // Roxo - secondary button

    // Button States
    val buttonTransparentPressed = Color(0x9AFFFFFE) // Branco translúcido
    val buttonTextPrimary = Color.White          // Branco - texto em botão primário
    val buttonTextSecondary = primaryButton      // Cor do botão primário - texto em borda
    val primaryButtonRipple = Color(0xA1683AD4)  // Ripple effect primário
    val transparentPrimary = Color(0x5A683AD4)   // Roxo translúcido
    val buttonAltern = Color(0xFF3284EF)        // Azul alternativo
    val buttonAlternOpacity10 = Color(0x1A3284EF) // Azul alternativo com 10% opacidade

    // Switch Colors
    val switchUnChecked = Color(0xFF868C96)      // Switch desmarcado
    /**
     * Follows PrimaryDark, not Primary, so it tracks only that separate literal.
     */
    val switchChecked = primaryDark              // Switch marcado

    // Dark Gray Shades
    val darkGray = Color(0xFFAEB8C7)             // Cinza
    /**
     * 0x21 is 33 of 255, about 13 percent; 0x26 below is 38, about 15 percent.
     */
    val darkGrayOpacity13 = Color(0x21AEB8C7)    // Cinza com 13% opacidade
    val darkGrayOpacity15 = Color(0x26AEB8C7)    // Cinza com 15% opacidade
    val darkGrayOpacity20 = Color(0x33AEB8C7)    // Cinza com 20% opacidade
    val darkGrayOpacity30 = Color(0x4DAEB8C7)    // Cinza com 30% opacidade

    // Text Colors
    val textDark = Color(0xFF243345)             // Azul escuro - texto principal modo claro
    val darkUltra = Color(0xFF070E1A)            // Azul quase preto
    val gray = Color(0xFF888888)                 // Cinza
    val lightGray = Color(0xFFB9B9B9)            // Cinza claro
    val superLightGray = Color(0xFFD9D9D9)       // Cinza muito claro
    val ultraLightGray = Color(0xFFE5E7E9)       // Cinza ultra claro
    val iron = Color(0xFFAACCCC)                 // Iron
    val whiteAlpha = Color(0x7FFFFFFF)           // Branco com alpha
    val lightVar = Color(0xFF2F3B50)             // Variante (dark mode backgrounds)
    val whiteTransparent30 = Color(0x4DFFFFFF)   // 30% opacity
    val whiteTransparent20 = Color(0x15FFFFFF)   // Branco quase transparente
    val whiteTransparent50 = Color(0x7DFFFFFF)   // 50% opacity
    val whiteTransparent75 = Color(0xBFFFFFFF)   // 75% opacity
    val white = Color.White                      // Branco puro
    val whiteTransparent80 = Color(0xCCFFFFFF)   // 80% opacity
    val hintTextInput = Color(0xFF868C96)        // Hint do campo de texto
    val hintFocusedTextInput = Color(0xFF868C96) // Hint focado
    val textLight = Color(0x4DAEB8C7)            // Texto claro com 30% opacidade
    val menuItemSelected = buttonTextSecondary   // Item de menu selecionado
    val textMidVar = Color(0xFF8FA5C7)           // Variante média
    /**
     * Same literal as TextMidVar and ColorMidVar, kept as a separate value.
     */
    val hintSearch = Color(0xFF8FA5C7)           // Hint de busca
    // Box Category Colors
    val boxCategoryStroke = Color(0xFFD3DDEB)    // Stroke da categoria

    // Facebook
    val facebook = Color(0xFF1877F2)             // Cor do Facebook
    val textButtonGoogle = Color(0xFF0D1A2E)     // Texto do botão Google
    val dark = Color(0xFF0D1A2E)                 // Escuro genérico
    /**
     * 0xB3 is 179 of 255, about 70 percent alpha over the Dark base.
     */
    val darkOpacity70 = Color(0xB30D1A2E)        // Escuro com 70% opacidade

    // Calendar Colors
    val selectedDay = Color.White                // Dia selecionado no calendário
    val colorMidVar = Color(0xFF8FA5C7)          // Variante média (mesmo que textMidVar)
    /**
     * 0x1A is 26 of 255, about 10 percent. The next steps use 0x21, 0x33 and 0x40 for 13, 20 and
     * 25 percent on the same 0x8FA5C7 base.
     */
    val colorMidVarOpacity10 = Color(0x1A8FA5C7) // Variante média com 10% opacidade
    val colorMidVarOpacity13 = Color(0x218FA5C7) // Variante média com 13% opacidade
    val colorMidVarOpacity20 = Color(0x338FA5C7) // Variante média com 20% opacidade
    val colorMidVarOpacity25 = Color(0x408FA5C7) // Variante média com 25% opacidade
    val salmon = Color(0xFFEF627C)               // Salmão

    // Main Secondary Color
    val secondaryMain = Color(0xFF6F75FF)        // Azul lilás - main secondary color
    /**
     * 0x99 is 153 of 255, about 60 percent alpha over the RGB bytes of SecondaryMain.
     */
    val buttonRippleFollow = Color(0x996F75FF)   // Ripple para botão "Seguir"

    // Textview Text Primary Color
    val textViewPrimary = Color(0xFF242D3D)      // Cinza azulado escuro

    // Shadow Colors
    val shadow = Color(0x99222E44)               // Sombra genérica
    val shadowGradientStart = Color(0x4D000217)  // Início do gradiente de sombra
    /**
     * Alpha 0x00 makes this end fully transparent, so a gradient from ShadowGradientStart fades
     * out completely whatever the RGB bytes here are.
     */
    val shadowGradientEnd = Color(0x0024262B)    // Fim do gradiente de sombra

    // Courses Colors
    val coursesDark = Color(0xFF0D1A2E)          // Escuro - cursos

    // Card View Colors
    val darkCardView = Color(0xFF182639)         // Card escuro
    val backgroundLightBoxes = Color(0xFF243345) // Fundo de boxes claros

    // Date Colors for Reminder
    val bgDefault = lightVar                     // Background padrão
    /**
     * Same literal as Yellow but not linked to it.
     */
    val bgCloseToExpired = Color(0xFFFEC97B)     // Laranja - próximo ao vencimento
    val bgExpiresToday = salmon                  // Salmão - vence hoje
    val textDateDefault = menuItemSelected       // Texto padrão de data (= buttonTextSecondary)
    val textDateExpired = bgExpiresToday         // Texto de data vencida
    val textDateExpiresToday = white             // Texto de data vence hoje
    val textDateCloseToExpired = coursesDark     // Texto de data quase vencendo
    /**
     * Begins a second chain in which SecondaryMain feeds TextViewIndexModule, then ButtonPurple,
     * then ChipStroke.
     */
    val textViewIndexModule = secondaryMain      // Text view index module

    // Alterations Colors
    val alternSuccess = Color(0xFF50E3C2)        // Verde-água de sucesso
    val buttonFlat = Color(0xFF2A86FE)           // Botão flat
    val lightPurple = Color(0xFF787EFF)          // Roxo claro do design system
    val darkPurple = Color(0xFF5D64FF)           // Roxo escuro do design system
    val alternMedia = Color(0xFF32D8E2)          // Ciano - media
    val buttonPurple = textViewIndexModule       // Botão roxo (= textViewIndexModule)
    val darkGrey = Color(0xFF222E44)             // Cinza escuro alternativo
    val semiTransparent = Color(0x33000000)      // Semi-transparente
    val yellow = Color(0xFFFEC97B)               // Amarelo

    // Premium Gold Color
    val premiumGold = Color(0xFFEEB82C)          // Dourado premium

    // Secondary Color Variants
    val secondaryDark = Color(0xFF474FFF)        // Azul arroxeado

    // TextView Colors
    val textFullName = Color(0xFF151928)         // Cor do nome completo

    // Chip Colors
    val chipStroke = buttonPurple                // Stroke do chip (= buttonPurple)
    val chipBackground = Color(0xFF3284EF)       // Background do chip

    // Auth Card Colors
    val cardAuth = Color(0xFF7B81FF)  // Background para cards de autenticação

    // Alert/Error Colors
    val alternDanger = Color(0xFFF65454) // Vermelho de erro/alerta

    // Salmon Colors
    val salmon2 = Color(0xFFFA6969) // Salmão 2

    // Primary Dark Legacy
    val primaryDarkLegacy = Color(0xFF2569C3)

    // Background Placeholder Colors
    val backgroundPlaceholder = Color(0xFFDDDDDD)

    /**
     * Translucent variants at 0x33, or 20 percent alpha. Salmon20 shares the RGB bytes of Salmon,
     * while Gray20 uses a base found nowhere else in this object.
     */
    val salmon20  = Color(0x33EF627C)
    val gray20    = Color(0x336C6976)
}
