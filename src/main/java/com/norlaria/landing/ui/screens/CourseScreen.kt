/*
 * Renders a course landing page in Jetpack Compose and wraps a Bunny video player view for use
 * from Compose. CourseScreen keeps an ExoPlayer and a DASH media item alive for as long as it is
 * composed. When the course is on sale with a promo duration, it starts a one-shot countdown, and
 * it picks a bottom bar from the course's availability id. The countdown writes into two state
 * values that the bottom bar reads, so each timer tick recomposes the banner. Back, share and
 * purchase actions leave through the callbacks; the screen holds no other state.
 */
package com.norlaria.landing.ui.screens

import android.net.Uri
import android.os.CountDownTimer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.awaitCancellation
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.MimeTypes
import com.norlaria.base.ui.backgroundColorMidVar
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.mutedPlatinum
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.salmon
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.BenefitsSection
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaChip
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.utils.FormatUtils
import com.norlaria.base.ui.utils.formatPreSaleDate
import com.norlaria.base.ui.utils.getMillisecondsToMidnight
import com.norlaria.base.ui.utils.getMillisecondsToPremiereDate
import com.norlaria.base.ui.utils.isPreSale
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.checkout.impl.ui.util.getFormattedBeforePrice
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice
import com.norlaria.components.bussinescomponents.BunnyPlayerEventPayload
import com.norlaria.components.bussinescomponents.BunnyVideoPlayerView
import com.norlaria.landing.R
import com.norlaria.landing.domain.entity.ProductAvailability

/**
 * Receives a course and an optional video URI, and reports every user action through the three
 * callbacks. The callbacks default to doing nothing, so callers can wire only the ones they need.
 * The bottom bar is chosen by comparing course.availability against the ProductAvailability ids:
 * purchase, start, or nothing.
 */
@Composable
fun CourseScreen(
    course: Course,
    videoUri: Uri?,
    onBack: () -> Unit = {},
    onShare: () -> Unit = {},
    onCart: () -> Unit = {}
) {
    val context = LocalContext.current
    // Set only by the countdown effect below; the purchase banner is drawn only while this is
    // true.
    var showCountDown by remember { mutableStateOf(false) }
    // Rewritten on every timer tick and interpolated into the banner text, so each write
    // recomposes the banner.
    var countDownText by remember { mutableStateOf("") }
    // Remembered so the same instance survives recomposition and is the one released in onDispose
    // below.
    val player = remember { ExoPlayer.Builder(context).build() }
    // Keyed on videoUri, so the item is rebuilt whenever the URI changes. With a null URI,
    // Kotlin's toString on a nullable
    // gives the media id the text "null". APPLICATION_MPD marks the source as a DASH manifest.
    val mediaItem = remember(videoUri) {
        MediaItem.Builder()
            .setUri(videoUri)
            .setMediaId(videoUri.toString())
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .build()
    }

    // Runs again whenever the remembered media item changes, replacing the player's item and
    // preparing it when a URI is present. Nothing here sets playWhenReady, so ExoPlayer loads the
    // source but does not start playing by itself.
    LaunchedEffect(mediaItem) {
        if (videoUri != null) {
            player.setMediaItem(mediaItem)
            player.prepare()
        }
    }

    // Keyed on Unit, so onDispose runs only when CourseScreen leaves the composition, releasing
    // the player exactly once.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }

    // Recreated on every recomposition; the two fixed entries feed BenefitsSection at the end of
    // the content.
    val benefits = listOf("Materiales descargables", "Foro con otros estudiantes")

    // Cuenta regresiva hasta el estreno (preventa) o hasta la medianoche
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the end time is read once, on first composition, and later changes to
        // course do not restart the timer. Pre-sale courses count down to the premiere and all
        // others to midnight.
        val endTimeMillis = if (course.premiereDate.isPreSale()) {
            course.premiereDate.getMillisecondsToPremiereDate()
        } else {
            getMillisecondsToMidnight()
        }
        // The timer starts only for purchasable courses with a positive promo duration; only the
        // sign of the duration is checked, not its value. Example: availability AVAILABLE_PURCHASE
        // with promoDurationSeconds 0 takes the else branch and hides the banner.
        if (course.availability == ProductAvailability.AVAILABLE_PURCHASE.id && course.promoDurationSeconds > 0) {
            showCountDown = true
            // CountDownTimer treats endTimeMillis as a duration counted from now, not as a
            // wall-clock instant, and calls onTick about every 1000 ms until it runs out.
            val timer = object : CountDownTimer(endTimeMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the partial second: 3_725_999 ms left gives 3725
                    // seconds, which is then formatted with days.
                    val totalSeconds = (millisUntilFinished / 1000).toInt()
                    countDownText = FormatUtils.formatTimeWithDays(totalSeconds)
                }

                /**
                 * Nothing happens when the time runs out; the banner keeps whatever text onTick
                 * wrote last.
                 */
                override fun onFinish() {}
            }.start()
            try {
                awaitCancellation()
            } finally {
                timer.cancel()
            }
        } else {
            showCountDown = false
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {
                    Text("Descripción del curso y tema", color = white)
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null, tint = white)
                    }
                },
                actions = {
                    IconButton(onClick = onShare) {
                        Icon(painterResource(R.drawable.ic_share_landing), contentDescription = null, tint = white)
                    }
                },
                backgroundColor = dark,
                elevation = 0.dp
            )
        },
        bottomBar = {
            if (course.availability == ProductAvailability.AVAILABLE_PURCHASE.id) {
                // Purchase layout: an optional countdown banner stacked above an optional price
                // row.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (showCountDown) {
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                            backgroundColor = salmon
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Spacer(Modifier.height(4.dp))
                                // Pre-sale courses embed the countdown in the formatted
                                // premiere-date text; other courses show it as plain remaining
                                // time.
                                if (course.premiereDate.isPreSale()) {
                                    Text(
                                        text = course.premiereDate.formatPreSaleDate(then = "Finaliza en $countDownText"),
                                        color = white,
                                        textAlign = TextAlign.Center,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        style = MaterialTheme.typography.subtitle1
                                    )
                                } else {
                                    Text(
                                        text = "Tiempo restante: $countDownText",
                                        color = white,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        style = MaterialTheme.typography.subtitle1
                                    )
                                }
                                Spacer(Modifier.height(4.dp))
                            }
                        }
                    }
                    // The price row appears for pre-sale courses or when renting is not offered. A
                    // purchasable course that is not pre-sale and can be rented shows at most the
                    // banner.
                    if (course.premiereDate.isPreSale() || !course.isRentAvailable()) {
                        Row(
                            modifier = Modifier
                                .background(color = backgroundColorMidVar)
                                .padding(
                                    horizontal = 20.dp,
                                    vertical = 12.dp
                                ),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // A null price renders an empty final price here, and the
                                // struck-through line below then shows only the parentheses.
                                Text(
                                    text = course.price?.getFormattedFinalPrice() ?: "",
                                    color = white,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.h1
                                )
                                Text(
                                    text = "(${course.price?.getFormattedBeforePrice() ?: ""})",
                                    color = white,
                                    textDecoration = TextDecoration.LineThrough,
                                    style = MaterialTheme.typography.subtitle2
                                )
                            }
                            // Botón dinámico
                            val text = if (course.premiereDate.isPreSale()) {
                                "Compra pre-venta"
                            } else {
                                "¡Comprar ahora!"
                            }
                            // Pre-sale uses purple and an ordinary sale uses primaryMain, passed
                            // as the button's background color; the label above follows the same
                            // pre-sale test.
                            val background = if (course.premiereDate.isPreSale()) purple else primaryMain
                            NorlariaButton(text = text, onClick = onCart, backgroundColor = background)
                        }
                    }
                }
            } else if (course.availability == ProductAvailability.AVAILABLE_ENROLLMENT.id) {
                // Enrollment and enrolled courses get the same single Empezar button, and both
                // call onCart. Any other availability id leaves the bottom bar empty.
                Row(
                    modifier = Modifier
                        .background(color = backgroundColorMidVar)
                        .padding(
                            horizontal = 20.dp,
                            vertical = 12.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NorlariaButton(
                        text = "Empezar",
                        onClick = onCart
                    )
                }
            } else if (course.availability == ProductAvailability.ENROLLED.id) {
                Row(
                    modifier = Modifier
                        .background(color = backgroundColorMidVar)
                        .padding(
                            horizontal = 20.dp,
                            vertical = 12.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NorlariaButton(text = "Empezar", onClick = onCart)
                }
            }
        },
        backgroundColor = dark
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // The whole page is one LazyColumn item, so it is composed as a single block rather
            // than lazily per section. The Scaffold padding keeps it clear of the top and bottom
            // bars.
            item {
                // Área del video
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .background(purple)
                ) {
                    // Botón Play Central
                    Icon(
                        painterResource(R.drawable.ic_play_vector),
                        contentDescription = null,
                        tint = MaterialTheme.colors.error,
                        modifier = Modifier
                            .size(88.dp)
                            .align(Alignment.Center)
                    )
                }
                // Text block below the video area: title, price line, chip, description and
                // benefits, separated by fixed spacers.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                ) {
                    Column {
                        Text(
                            text = "Descripción del curso y tema",
                            style = MaterialTheme.typography.h1,
                            fontWeight = FontWeight.Bold,
                            color = white
                        )
                        Spacer(Modifier.height(8.dp))
                        // Unlike the bottom bar, this line is always shown and always prefixed
                        // with USD, even when price is null and both parts are empty.
                        Text(
                            text = "USD ${course.price?.getFormattedFinalPrice() ?: ""} (${course.price?.getFormattedBeforePrice() ?: ""})",
                            style = MaterialTheme.typography.subtitle1,
                            fontWeight = FontWeight.Medium,
                            color = mutedPlatinum
                        )
                        Spacer(Modifier.height(16.dp))
                        NorlariaChip(
                            text = "Curso", color = purple, icon = {
                                Icon(
                                    Icons.Default.Star,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = MaterialTheme.colors.error
                                )
                            })
                        Spacer(Modifier.height(16.dp))
                        // A null description renders as empty text; lineHeight is set to 14 sp
                        // explicitly on top of the body1 style.
                        Text(
                            text = course.description ?: "",
                            lineHeight = 14.sp,
                            color = mutedPlatinum,
                            style = MaterialTheme.typography.body1
                        )
                        Spacer(Modifier.height(16.dp))
                        BenefitsSection(
                            spaceBetween = 8.dp,
                            spaceBetweenItems = 8.dp,
                            title = "Beneficios:", benefits = benefits
                        )
                    }
                }
            }
        }
    }
}

/**
 * Bridges BunnyVideoPlayerView into Compose. The factory creates the view once, and update runs
 * after creation and again on recomposition. Each update re-sets the listener and calls loadVideo
 * again with the same ids.
 */
@Composable
fun BunnyPlayerComposable(
    modifier: Modifier = Modifier,
    libraryId: Long,
    videoId: String,
    onEvent: (BunnyPlayerEventPayload) -> Unit
) {
    AndroidView(
        factory = { context ->
            BunnyVideoPlayerView(context).apply {
                // onEvent is set before loadVideo in both the factory and update, so any event
                // emitted during loading reaches the current callback.
                this.onEvent = onEvent
                loadVideo(libraryId, videoId, 0, 0)
            }
        },
        modifier = modifier,
        update = { view ->
            view.onEvent = onEvent
            view.loadVideo(libraryId, videoId, 0, 0)
        }
    )
}

/**
 * Preview entry that wraps previewCourseContent in NorlariaTheme so the preview renders with the
 * app's theme.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCourseScreen() {
    NorlariaTheme {
        previewCourseContent()
    }
}

/**
 * Sample content for the preview: a purchasable course without a video.
 */
@Composable
internal fun previewCourseContent() {
    CourseScreen(
        course = Course(
            name = "Descripción del curso y tema",
            availability = ProductAvailability.AVAILABLE_PURCHASE.id,
            availableWithPlan = false
        ),
        videoUri = null
    )
}
