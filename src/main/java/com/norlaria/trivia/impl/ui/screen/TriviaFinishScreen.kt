/*
 * Shows a full-screen congratulations message for winning the trivia, with looping confetti over a
 * blurred background. A Lottie composition and its progress state drive the confetti. A Box stacks
 * three layers: the background image, a column with the close button, message and action button,
 * and the animation. Both the close button and the bottom button call the single goToResults
 * callback, so the caller decides where the user goes next.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.norlaria.base.R
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.white
import com.norlaria.trivia.R as TriviaR

@Composable
fun TriviaFinishScreen(
    goToResults: () -> Unit
) {
    // The composition loads from a raw resource and is null until loading finishes. The by
    // delegate means this composable recomposes once it becomes available.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(TriviaR.raw.confeti))
    // IterateForever with isPlaying true keeps the confetti looping for as long as the screen
    // stays composed. Progress changes every frame, so this state is read on each frame.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
        isPlaying = true
    )

    // Box draws its children in declaration order, so the background image is at the bottom and
    // the confetti is on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(white),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is decorative, so a null contentDescription keeps accessibility services from
        // announcing it.
        Image(
            painter = painterResource(id = R.drawable.blur_auth),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // SpaceBetween pins the close button to the top, the message block to the middle and the
        // action button to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // This calls the same callback as the bottom button, so both ways out of the screen
            // lead to the same place.
            IconButton(onClick = { goToResults() }, modifier = Modifier.align(Alignment.End)) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(id = TriviaR.drawable.ic_face_congratulations),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                Text(
                    text = "¡Felicitaciones!",
                    modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally),
                    style = MaterialTheme.typography.h1,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = "Ganaste la trivia de la semana.\nEn los próximos minutos te escribiremos con información de tus premios \uD83C\uDF81",
                    modifier = Modifier.padding(top = 8.dp).align(Alignment.CenterHorizontally),
                    style = MaterialTheme.typography.h4,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }

            NorlariaButton(
                text = "¡Listo!",
                onClick = { goToResults() }
            )
        }

        // The animation is declared last and fills the Box, so the confetti draws over the whole
        // screen, including the text and buttons.
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Wrapping the screen in NorlariaTheme lets the MaterialTheme typography resolve in the preview, and
 * the empty lambda makes both buttons do nothing.
 */
@Preview
@Composable
private fun PreviewTriviaFinishScreen() {
    NorlariaTheme {
        TriviaFinishScreen(
            goToResults = {},
        )
    }
}
