/*
 * Shows a screen whose only content is an underlined, centred prompt; tapping it slides up a modal
 * bottom sheet that explains how the draw works. TriviaScreenWithHelp owns the sheet state and
 * drives it through a remembered coroutine scope, because showing and hiding are suspending
 * animations. The sheet lists numbered steps and swaps the tenth for a composable whose ending is
 * a tappable link opened through the platform URI handler. Both the ✕ glyph and the Ok button call
 * the same onClose callback.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.typography
import com.norlaria.components.foundations.NorlariaColors
import kotlinx.coroutines.launch

@Composable
fun TriviaScreenWithHelp() {
    // The sheet starts Hidden, so only the prompt is visible until it is tapped; remembering the
    // state keeps the sheet's position across recompositions.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )
    // show() and hide() are suspend functions, so click handlers cannot call them directly; this
    // scope is tied to the composition and is cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)


    // The sheet content is composed together with the layout, so the help text already exists
    // while the sheet is hidden. Closing goes back through onClose, which animates the sheet to
    // Hidden.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = shape,
        sheetContent = {
            TriviaHelpBottomSheet(
                onClose = {
                    scope.launch { sheetState.hide() }
                }
            )
        },
        sheetBackgroundColor = Color.White
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "¿Cómo funciona el sorteo?",
                color = NorlariaColors.textDark,
                fontWeight = FontWeight.Bold,
                style = typography.button.copy(
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // A launch per tap means repeated taps start separate show animations on
                        // the same state, which is already expanded after the first.
                        scope.launch { sheetState.show() }
                    },

                )
        }
    }
}

@Composable
fun TriviaHelpBottomSheet(
    onClose: () -> Unit,
) {
    // The minimum height is 90% of the current screen height in dp. For example, an 800dp screen
    // gives a 720dp minimum, so the sheet opens nearly full height even when its text is short.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val minHeight = screenHeight * 0.9f

    // heightIn is applied before verticalScroll, so the minimum sets the visible size while the
    // content inside may be taller and scroll.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = minHeight)
            .padding(20.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The ✕ only forwards to onClose; the sheet itself decides how closing happens.
                Text("✕", modifier = Modifier.clickable { onClose() }, style = typography.h6)
            }

            Text(
                text = "🎉 ¡Sigue estos pasos y participa en nuestro GRAN SORTEO!",
                style = typography.subtitle1,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 16.dp),
            )
        }

        // The tenth entry is kept here for the list's length and order, but its text is never
        // drawn. StepWithLinkOnlyAqui hard-codes its own copy, so a wording change must be made in
        // both places.
        val steps = listOf(
            "Sorteo exclusivo para usuarios que tengan cuenta en Ejemplia. Crear una cuenta es gratis.",
            "Inscríbete en cada sorteo desde esta web. Cada nuevo sorteo requiere una inscripción individual.",
            "Únete a nuestro grupo de WhatsApp, donde compartiremos los links de inscripción a sorteos y trivias.",
            "Minutos antes del sorteo, publicaremos en WhatsApp el enlace al YouTube Live donde realizaremos el sorteo en vivo de los premios.",
            "En algunos sorteos, activaremos una trivia online poco antes del evento. Solo los primeros 10,000 usuarios en unirse podrán participar.",
            "Si respondes todas las preguntas correctamente, te damos 1,000 oportunidades más para ganar el sorteo.",
            "Si no alcanzas a entrar a la trivia, no te preocupes: con solo registrarte en el sorteo ya estás participando.",
            "Al finalizar la trivia, recolectaremos todas las participaciones y las ingresaremos a un sistema que selecciona a los ganadores de forma aleatoria.",
            "Cuando todo esté listo, reiniciaremos el YouTube Live para dar inicio oficial al sorteo.",
            "Los ganadores serán anunciados en el Live y en los grupos de WhatsApp. Para reclamar tu premio, escríbenos a contacto@ejemplia.example como lo indica los Términos y Condiciones."
        )

        // The last step is rendered with a clickable terms link instead of plain text
        steps.forEachIndexed { index, step ->
            if (index == 9) {
                // The check is on the fixed index 9, not on the last index. If entries are added
                // or removed, whatever sits at position 9 is replaced by the linked step.
                StepWithLinkOnlyAqui()
            } else {
                // Numbers are derived from position, for example index 0 gives "1. ". The linked
                // step writes its own "10." prefix.
                Text(
                    text = "${index + 1}. $step",
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = typography.body2
                )
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        // The Ok button shares the ✕ callback, so both close paths behave the same way.
        NorlariaButton(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = NorlariaColors.primary,
            onClick = onClose
        ) {
            Text(text = "Ok")
        }
    }
}

/**
 * Builds step 10 as annotated text and handles taps itself, because plain Text cannot open links.
 */
@Composable
fun StepWithLinkOnlyAqui() {

    val uriHandler = LocalUriHandler.current

    val text = buildAnnotatedString {
        // The trailing space separates the sentence from the link word that follows.
        append("10. Los ganadores serán anunciados en el Live y en los grupos de WhatsApp. Para reclamar tu premio, escríbenos a contacto@ejemplia.example como lo indica los Términos y Condiciones ")
        appendLink(
            "aquí",
            "https://ejemplia.example/terminos-y-condiciones.pdf"
        )
        append(".")
    }

    // A tap opens a URI only if an annotation tagged "URL" covers the tapped character offset.
    // Taps elsewhere in the text find nothing and do nothing, and only the first matching
    // annotation is used.
    ClickableText(
        text = text,
        onClick = { offset ->
            text.getStringAnnotations("URL", offset, offset).firstOrNull()
                ?.let { annotation ->
                    uriHandler.openUri(annotation.item)
                }
        },
        modifier = Modifier.padding(bottom = 8.dp),
        style = typography.body2
    )
}

/**
 * Renders the sheet on its own with a no-op close, so neither close control does anything in the
 * preview.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewTriviaBottomSheetInfo() {
    TriviaHelpBottomSheet(
        onClose = {}
    )
}
