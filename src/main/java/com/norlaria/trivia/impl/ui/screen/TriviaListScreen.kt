/*
 * Renders the raffle-and-trivia screen with Jetpack Compose. TriviaListScreen owns a help bottom
 * sheet and the pull-to-refresh state, and passes both to TriviaListContentScreen, which shows a
 * loader, an empty-state view, or TriviaActiveView for the first trivia. The caller supplies the
 * data (trivias, loading flag, whether a user exists, a time value) and the callbacks. The screen
 * only turns taps into those callbacks, sending enrollment to login when there is no user.
 * TriviaActiveView keeps its own per-second countdown and tap guard, and both views end with the
 * shared TriviaInfoText copy.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.typography
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.trivia.impl.ui.components.ItemCardTriviaAward
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.components.foundations.NorlariaColors
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.viewmodel.model.Trivia

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateful entry point: it holds the sheet, refresh and coroutine state so TriviaListContentScreen
 * can stay a plain function of its arguments. Every parameter after loading has a no-op default,
 * so previews and callers can omit the navigation and data callbacks.
 */
@Suppress("LongParameterList")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TriviaListScreen(
    hasUser: Boolean,
    trivias: List<Trivia>,
    time: Long,
    loading: Boolean,
    getTriviaList: () -> Unit = {},
    enrollTrivia: (id: Long) -> Unit = {},
    goToAuth: () -> Unit = {},
    goToTriviaDetail: (trivia: Trivia) -> Unit = {}

) {
    // The sheet starts collapsed, and because sheetPeekHeight is 0 below, a collapsed sheet is
    // fully hidden until onShowHelp expands it.
    val sheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    // Sheet expand and collapse are suspend calls, so click handlers launch them in this
    // composition-bound scope rather than blocking.
    val coroutineScope = rememberCoroutineScope()
    // Held in remembered state so that flipping it recomposes the screen and feeds the new value
    // to both the pull-refresh state and PullRefreshIndicator.
    val isRefreshing = remember { mutableStateOf(false) }
    var coroutineScopeNoBlock = rememberCoroutineScope()
    // Recreated state reads isRefreshing.value on every recomposition, so the indicator follows
    // the flag set inside onRefresh.
    val state = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = {
            coroutineScopeNoBlock.launch {
                // The flag wraps the getTriviaList call, so the indicator is requested to spin for
                // as long as this coroutine runs the reload.
                isRefreshing.value = true
                getTriviaList()
                isRefreshing.value = false
            }
        }
    )
    // Only the top corners are rounded because the sheet rises from the bottom edge.
    val bottomSheetShape =
        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    BottomSheetScaffold(
        sheetContent = {
            TriviaHelpBottomSheet({
                coroutineScope.launch { sheetState.bottomSheetState.collapse() }
            })
        },
        scaffoldState = sheetState,
        modifier = Modifier,
        sheetShape = bottomSheetShape,
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = 0.dp,
        content = {
            val onClickEnrollTrivia = remember(hasUser, enrollTrivia, goToAuth) {
                { trivia: Trivia ->
                    if (hasUser) enrollTrivia(trivia.id) else goToAuth()
                }
            }
            TriviaListContentScreen(
                state,
                isRefreshing.value,
                loading,
                time,
                trivias,
                onClickEnrollTrivia,
                goToTriviaDetail,
                {
                    // onShowHelp for the content screen: the empty view's link ends up here and
                    // opens the help sheet.
                    coroutineScope.launch { sheetState.bottomSheetState.expand() }
                }
            )
        }
    )
}

/**
 * Shows the countdown, date and enroll button for one trivia. The countdown is measured against
 * the device clock, not against the time parameter, which only restarts the ticking effect.
 */
@Suppress("LongParameterList")
@Composable
fun TriviaActiveView(
    trivia: Trivia,
    time: Long,
    onClickEnrollTrivia: (trivia: Trivia) -> Unit,
    onClickTrivia: (trivia: Trivia) -> Unit
) {
    // Local guard against double enrollment: the first tap sets it and later taps are ignored
    // while it is true. It also selects the spinner in place of the button label.
    val loading = remember { mutableStateOf(false) }
    // The initial remaining time is computed once per trivia date; later values come only
    // from the loop in the effect below.
    var timeLeftMillis by remember(trivia.date) {
        mutableStateOf(
            trivia.date.toDate().time - System.currentTimeMillis()
        )
    }

    // Restarts whenever the caller passes a new time value or trivia date, cancelling the previous
    // loop. Because timeLeftMillis is state, each assignment recomposes the countdown text.
    LaunchedEffect(time, trivia.date) {
        // An already-expired trivia starts no loop, so nothing ticks once the date has passed.
        if (timeLeftMillis <= 0L) return@LaunchedEffect
        delay(1000) // Espera un segundo entre cada recomposición
        while (true) {
            // Recomputed from the clock each tick instead of subtracting 1000, so delay drift
            // never accumulates into the displayed value.
            timeLeftMillis = trivia.date.toDate().time - System.currentTimeMillis()
            if (timeLeftMillis <= 0L) {
                return@LaunchedEffect // Asegura que se salga del loop
            }
            delay(1000) // Espera un segundo entre cada recomposición
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(
                rememberScrollState()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header and the tinted panel below are repeated in TriviaInactiveView, so a visual
        // change must be made in both.
        Text(
            text = "Sorteos y Trivias",
            modifier = Modifier.padding(8.dp),
            fontWeight = FontWeight.Bold,
            style = typography.h1
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFEDEAFF)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Salmon banner clipped with rounded top corners only, so it sits flush on the tinted
            // panel beneath it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    )
                    .background(NorlariaColors.salmon)
                    .padding(horizontal = 0.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "FALTAN:",
                        color = white,
                        fontWeight = FontWeight.Light,
                        style = typography.caption
                    )
                    Spacer(Modifier.width(8.dp))
                    // Negative remaining time is clamped to 0, so an expired trivia shows
                    // 00:00:00:00 rather than negative fields.
                    Text(
                        text = formatCountdown(timeLeftMillis.coerceAtLeast(0L)),
                        color = white,
                        fontWeight = FontWeight.Bold,
                        style = typography.subtitle2
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "El próximo sorteo será el:",
                    color = NorlariaColors.textDark,
                    fontWeight = FontWeight.Bold,
                    style = typography.subtitle1
                )
                Spacer(modifier = Modifier.width(6.dp))
                // Shows only day and month (see formatDate), so trivias in different years with
                // the same day and month look identical here.
                Text(
                    text = formatDate(trivia.date.toDate().time),
                    color = NorlariaColors.secondaryMain,
                    fontWeight = FontWeight.Bold,
                    style = typography.subtitle1
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The button stays clickable when enrolled but does nothing then; only its color and
            // label change to show the enrolled state.
            NorlariaButton(
                onClick = {
                    if (!trivia.amIEnrolled) {
                        if (!loading.value) {
                            loading.value = true
                            onClickEnrollTrivia(trivia)
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 4.dp),
                backgroundColor = if (trivia.amIEnrolled) NorlariaColors.primary else NorlariaColors.secondaryMain
            ) {
                // The spinner shows only between a tap and the moment the caller reports
                // amIEnrolled as true; after that the enrolled label wins even though loading
                // stays set.
                if (loading.value && !trivia.amIEnrolled) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = white,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(if (trivia.amIEnrolled) "Ya estás inscrito" else "Inscríbete aquí al sorteo")
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            // Only the caller decides what this link does; TriviaListContentScreen wires it to the
            // trivia's detail.
            Text(
                text = "¿Cómo funciona el sorteo?",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onClickTrivia(trivia)
                    },
                color = NorlariaColors.secondaryMain,
                fontWeight = FontWeight.Bold,
                style = typography.button.copy(
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Horizontal list of rewards, each rendered as a reward card. Content padding
            // lets the first and last items scroll in from the screen edges.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                val rewards = trivia.rewards
                items(rewards) { reward ->
                    ItemCardTriviaAward(reward)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        // Sits outside the tinted panel so the info text scrolls on the plain background with the
        // rest of the column.
        TriviaInfoText()
    }
}

/**
 * Static explanatory copy, shared by the active and inactive views; the only input is an optional
 * modifier applied to the outer column before its 16dp padding.
 */
@Composable
fun TriviaInfoText(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Bold heading followed by an unstyled suffix, so the span style covers only the question
        // text.
        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("¿Dónde ver el sorteo en vivo?")
                }
                append(" \uD83C\uDF89")
            },
            style = typography.subtitle1
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Each BulletText lambda appends the text for one bullet; the builder it receives is
        // supplied by BulletText.
        BulletText {
            append("Transmitiremos el sorteo en vivo en nuestras redes sociales.")
        }
        BulletText {
            append("Anunciaremos a los ganadores al finalizar la transmisión.")
        }
        BulletText {
            append("También contactaremos a los ganadores.")
        }

        Text(
            text = "En caso seas uno de ellos, solo debes escribirnos a contacto@sorteos.example con:",
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp),
            style = typography.body2
        )
        // Sub-bullets are plain Text with a literal bullet and extra start padding, unlike the
        // BulletText items above.
        Column(
            modifier = Modifier.padding(start = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "• Tus datos completos",
                style = typography.body2
            )
            Text(
                text = "• Una foto de tu documento de identidad",
                style = typography.body2
            )
            Text(
                text = "• ¡Y listo! Te entregamos tu premio",
                style = typography.body2
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("¿Quieres incrementar x1,000 tu chance de ganar el sorteo?")
                }
                append(" \uD83E\uDD73")
            },
            style = typography.subtitle1
        )

        Spacer(modifier = Modifier.height(12.dp))

        BulletText {
            append("Participa en las trivias disponibles.")
        }
        BulletText {
            append("Responde correctamente las preguntas.")
        }
        BulletText {
            append("Mantente inscrito hasta la fecha del sorteo.")
        }
        BulletText {
            append("Revisa la app para nuevas trivias.")
        }
    }
}

/**
 * One bullet of the info text: the check mark and the text that content appends.
 */
@Composable
fun BulletText(content: AnnotatedString.Builder.() -> Unit) {
    Row(
        modifier = Modifier.padding(start = 16.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.check_bullet),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 3.dp)
                .size(14.dp)
        )
        Text(text = buildAnnotatedString(content), style = typography.body2)
    }
}

/**
 * Appends a styled label carrying a string annotation tagged "URL" whose value is url. A click
 * handler can find it with getStringAnnotations("URL", offset, offset) on the built string.
 */
fun AnnotatedString.Builder.appendLink(
    label: String,
    url: String
) {
    // The annotation spans everything appended until the matching pop, so the pop at the end keeps
    // later text out of the link.
    pushStringAnnotation("URL", url)
    withStyle(
        style = SpanStyle(
            color = Color(0xFF1B73E9),
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        )
    ) {
        append(label)
    }
    pop()
}

/**
 * Splits a duration into day, hour, minute and second fields joined by colons. For example,
 * 90061000 ms gives 1 day, 25 total hours % 24 = 1, 1501 total minutes % 60 = 1 and 90061 total
 * seconds % 60 = 1, so "01:01:01:01". %02d is only a minimum width, so 100 days prints "100".
 * Callers clamp negative input first.
 */
fun formatCountdown(millis: Long): String {
    val days = TimeUnit.MILLISECONDS.toDays(millis)
    val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    return String.format("%02d:%02d:%02d:%02d", days, hours, minutes, seconds)
}

/**
 * Formats epoch millis as a two-digit day and the full Spanish month name, for example the 5th of
 * March becomes "05 marzo". The time zone is the device default. A new SimpleDateFormat is built
 * per call because instances are not thread-safe and must not be shared.
 */
fun formatDate(dateMillis: Long): String {
    val formatter = SimpleDateFormat("dd MMMM", Locale("es", "ES"))
    // DateFormat.format(Object) accepts a Number and treats it as epoch millis, so the Long is
    // formatted directly without a Date.
    return formatter.format(dateMillis)
}

/**
 * Stateless body of the screen. Children in the Box stack in declaration order: the background
 * image first, then the content, then the refresh indicator drawn on top.
 */
@Suppress("LongParameterList")
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TriviaListContentScreen(
    state: PullRefreshState,
    isRefreshing: Boolean,
    loading: Boolean,
    time: Long,
    triviaList: List<Trivia>,
    onClickEnrollTrivia: (trivia: Trivia) -> Unit = {},
    onClickTrivia: (trivia: Trivia) -> Unit = {},
    onShowHelp: () -> Unit
) {
    // pullRefresh on the outer Box turns vertical overscroll from the scrolling children into pull
    // gestures that drive state and its onRefresh.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .pullRefresh(state),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.bg_questions_trivia),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // Loading takes precedence over everything else, so an empty or filled list is never shown
        // while the caller reports loading.
        if (loading) {
            NorlariaLoader(size = 20.dp)
        } else if (triviaList.isEmpty()) {
            TriviaInactiveView(onShowHelp)
        } else {

            // Only the first trivia is shown. The empty check above ensures index 0 exists.
            val trivia = triviaList[0]
            // The wrapper lambdas are remembered per callback, so TriviaActiveView gets the same
            // instances across recompositions until a callback itself changes. The fourth argument
            // opens the trivia's detail.
            TriviaActiveView(
                trivia,
                time,
                remember(onClickEnrollTrivia) { { onClickEnrollTrivia(it) } },
                remember(onClickTrivia) { { onClickTrivia(it) } }
            )
        }
        // Positional arguments are refreshing, state, modifier, background color and content
        // color: a white disc with a secondaryDark spinner pinned to the top center.
        PullRefreshIndicator(
            isRefreshing,
            state,
            Modifier.align(Alignment.TopCenter),
            white,
            secondaryDark

        )
    }
}

/**
 * Empty-state view shown when the list is empty and not loading. It shares header, panel and info
 * text with TriviaActiveView, and its link opens the help sheet through onShowHelp.
 */
@Composable
fun TriviaInactiveView(
    onShowHelp: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(
                rememberScrollState()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Sorteos y Trivias",
                modifier = Modifier.padding(8.dp),
                fontWeight = FontWeight.Bold,
                style = typography.h1
            )
            Spacer(modifier = Modifier.height(8.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFEDEAFF)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    modifier = Modifier.padding(32.dp),
                    text = "¡Muy pronto anunciaremos la fecha del próximo sorteo! \uD83E\uDD29",
                    color = NorlariaColors.secondaryDark,
                    fontWeight = FontWeight.Bold,
                    style = typography.subtitle1.copy(
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = "¿Cómo funciona el sorteo?",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onShowHelp()
                        },
                    color = NorlariaColors.secondaryMain,
                    fontWeight = FontWeight.Bold,
                    style = typography.body2.copy(
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center
                    )
                )
                // The two 12dp spacers give 24dp of space before the panel ends.
                Spacer(modifier = Modifier.height(12.dp))
                Spacer(modifier = Modifier.height(12.dp))
            }
            TriviaInfoText()
        }
    }
}

/**
 * Preview with an empty list and loading false, so it renders the inactive view under the header,
 * with a pull-refresh state that never refreshes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Preview(showBackground = false)
private fun PreviewTriviaScreen() {
    val isRefreshing by remember { mutableStateOf(false) }
    NorlariaTheme {
        Surface {
            TriviaListContentScreen(
                rememberPullRefreshState(refreshing = isRefreshing, onRefresh = {}),
                isRefreshing,
                false,
                0L,
                emptyList(),
                onShowHelp = {}
            )
        }
    }
}

/**
 * Shows the refresh flag, suspends 1.5 seconds, reloads the trivia list via the callback, then
 * clears the flag.
 */
private suspend fun refreshTrivia(getTriviaList: () -> Unit, refreshing: MutableState<Boolean>) {
    refreshing.value = true
    delay(1500)
    getTriviaList()
    refreshing.value = false
}
