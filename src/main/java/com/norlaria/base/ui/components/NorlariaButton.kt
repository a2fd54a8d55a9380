/*
 * Builds the app's buttons on top of the Material Button: flat, with 4dp rounded corners, no
 * content padding and shared color defaults. Every variant ends up in one of the two base invoke
 * overloads, which are the only places a Button is created. Small, Degrade, Outlined and WithIcon
 * only add modifiers, swap colors or replace the content, then delegate. Their sizes depend on
 * Compose modifier order: the first fixed height in a chain constrains the ones after it, so a
 * variant's height placed ahead of the base 48dp is the one that applies.
 */
package com.norlaria.base.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.ui.backgroundColorLightVar
import com.norlaria.base.ui.colorChipBackground
import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.white

/**
 * Calling NorlariaButton(...) runs one of the invoke overloads. Callers that pass text and no
 * trailing content lambda get the full-width text overload; callers that pass a trailing content
 * lambda and no text get the wrap-content overload.
 */
object NorlariaButton {
    /**
     * The default colors are built from backgroundColor and textColor, with colorMidDisabled as
     * the disabled background and backgroundColorLightVar as the disabled content color. If a
     * caller passes its own colors, backgroundColor no longer has any effect, but textColor still
     * reaches the default content. Because onClick is the last parameter, a trailing lambda binds
     * to onClick, not to content.
     */
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color = white,
        backgroundColor: Color = primaryMain,
        enabled: Boolean = true,
        colors: ButtonColors = ButtonDefaults.buttonColors(
            backgroundColor,
            textColor,
            colorMidDisabled,
            backgroundColorLightVar
        ),
        startIcon: IconButtonNorlaria? = null,
        endIcon: IconButtonNorlaria? = null,
        content: @Composable RowScope.() -> Unit = { buttonContent(startIcon, text, textColor, endIcon) },
        onClick: () -> Unit
    ) {
        // fillMaxWidth comes first, then the caller's modifier, then height(48.dp). A height the
        // caller sets inside modifier therefore constrains the 48dp. For example, with Small's
        // 36dp ahead of it, the 48dp is clamped to 36dp.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier)
                .height(48.dp),
            enabled = enabled,
            shape = RoundedCornerShape(4.dp),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = colors,
            contentPadding = PaddingValues(0.dp),
            content = content
        )
    }

    /**
     * This overload has no text and no default content, and content is declared last, so a
     * trailing lambda fills the button's row.
     */
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        textColor: Color = white,
        backgroundColor: Color = primaryMain,
        enabled: Boolean = true,
        colors: ButtonColors = ButtonDefaults.buttonColors(
            backgroundColor,
            textColor,
            colorMidDisabled,
            backgroundColorLightVar
        ),
        onClick: () -> Unit,
        content: @Composable RowScope.() -> Unit
    ) {
        // Same styling as the text overload, except that wrapContentWidth sizes the button to its
        // content instead of filling the available width.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .wrapContentWidth()
                .then(modifier)
                .height(48.dp),
            enabled = enabled,
            shape = RoundedCornerShape(4.dp),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = colors,
            contentPadding = PaddingValues(0.dp),
            content = content
        )
    }

    /**
     * The text color is not passed on, so a small button always uses the default white text.
     */
    @Composable
    fun Small(
        modifier: Modifier = Modifier,
        text: String,
        backgroundColor: Color = primaryMain,
        enabled: Boolean = true,
        startIcon: IconButtonNorlaria? = null,
        endIcon: IconButtonNorlaria? = null,
        onClick: () -> Unit
    ) {
        // Modifier.height(36.dp) is placed ahead of the caller's modifier. That makes 36dp win
        // over both the base 48dp and any height the caller sets.
        invoke(
            modifier = Modifier.height(36.dp).then(modifier),
            text = text,
            backgroundColor = backgroundColor,
            enabled = enabled,
            startIcon = startIcon,
            endIcon = endIcon,
            onClick = onClick
        )
    }

    /**
     * The default colors give the button a transparent background with white content, so the
     * gradient drawn by the modifier shows through the button.
     */
    @Composable
    fun Degrade(
        modifier: Modifier = Modifier,
        text: String,
        colors: ButtonColors = ButtonDefaults.buttonColors(
            Color.Transparent,
            white,
        ),
        enabled: Boolean = true,
        onClick: () -> Unit
    ) {
        // The gradient runs left to right from colorChipBackground to purple. It is clipped to the
        // same 4dp rounded shape as the button.
        invoke(
            modifier = modifier
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorChipBackground,
                            purple
                        )
                    ),
                    shape = RoundedCornerShape(4.dp)
                ),
            text = text,
            enabled = enabled,
            colors = colors,
            onClick = onClick
        )
    }

    /**
     * Bordered variants: they draw a 2dp rounded border and then delegate to the text overload.
     */
    object Outlined {
        @Composable
        operator fun invoke(
            modifier: Modifier = Modifier,
            text: String,
            textColor: Color = primaryMain,
            backgroundColor: Color = Color.Transparent,
            enabled: Boolean = true,
            borderColor: Color = primaryMain,
            startIcon: IconButtonNorlaria? = null,
            endIcon: IconButtonNorlaria? = null,
            onClick: () -> Unit
        ) {
            // The border is added inside the caller's modifier, so it sits after fillMaxWidth in
            // the final chain.
            NorlariaButton(
                modifier = modifier
                    .border(
                        2.dp,
                        borderColor,
                        RoundedCornerShape(4.dp)
                    ),
                text = text,
                textColor = textColor,
                backgroundColor = backgroundColor,
                enabled = enabled,
                startIcon = startIcon,
                endIcon = endIcon,
                onClick = onClick
            )
        }

        @Composable
        fun Small(
            modifier: Modifier = Modifier,
            text: String,
            backgroundColor: Color = Color.Transparent,
            enabled: Boolean = true,
            onClick: () -> Unit
        ) {
            // height(32.dp) comes after the caller's modifier, so a height the caller sets first
            // still takes priority. This method adds its own primaryMain border before
            // Outlined.invoke adds one in the default border color.
            invoke(
                modifier = modifier
                    .height(32.dp)
                    .border(2.dp, primaryMain, RoundedCornerShape(4.dp)),
                text = text,
                backgroundColor = backgroundColor,
                enabled = enabled,
                onClick = onClick
            )
        }
    }

    /**
     * Buttons whose content comes from iconContent instead of the start/end icon layout.
     */
    object WithIcon {
        @Composable
        operator fun invoke(
            modifier: Modifier = Modifier,
            text: String,
            icon: Int,
            backgroundColor: Color = primaryMain,
            enabled: Boolean = true,
            onClick: () -> Unit
        ) {
            // Passing content replaces the default buttonContent. The text is handed to
            // iconContent; textColor has no effect here.
            NorlariaButton(
                modifier = modifier,
                text = text,
                backgroundColor = backgroundColor,
                enabled = enabled,
                onClick = onClick,
                content = { iconContent(icon, text) }
            )
        }

        @Composable
        fun Small(
            modifier: Modifier = Modifier,
            text: String,
            @DrawableRes icon: Int,
            backgroundColor: Color = primaryMain,
            enabled: Boolean = true,
            onClick: () -> Unit
        ) {
            // height(32.dp) follows the caller's modifier and is then clamped by any earlier
            // height, as in the other Small variants.
            invoke(
                modifier = modifier.height(32.dp),
                text = text,
                icon = icon,
                backgroundColor = backgroundColor,
                enabled = enabled,
                onClick = onClick
            )
        }
    }
}

/**
 * Default content of the text buttons: the optional start icon, the label and the optional end
 * icon, each icon tinted with its own colour.
 */
@Composable
fun RowScope.buttonContent(
    startIcon: IconButtonNorlaria?,
    text: String,
    textColor: Color,
    endIcon: IconButtonNorlaria?
) {
    startIcon?.let {
        Icon(
            painter = painterResource(id = it.icon),
            contentDescription = null,
            tint = it.color,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
    Text(text = text, color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    endIcon?.let {
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(id = it.icon),
            contentDescription = null,
            tint = it.color,
            modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Content of the WithIcon buttons: the icon in its own colours followed by the label in white.
 */
@Composable
fun RowScope.iconContent(@DrawableRes icon: Int, text: String) {
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        tint = Color.Unspecified,
        modifier = Modifier.size(20.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = text, color = white, fontSize = 14.sp, fontWeight = FontWeight.Bold)
}

/**
 * Renders NorlariaButton inside NorlariaTheme with a sample title and a click handler that does
 * nothing.
 */
@Composable
private fun NorlariaButtonPreview() {
    NorlariaTheme {
        NorlariaButton(text = "Hola", onClick = {})
    }
}
