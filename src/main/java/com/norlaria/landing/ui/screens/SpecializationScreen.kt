/*
 * Builds the detail screen for one specialization: a scaffold whose bottom bar depends on the
 * specialization's availability, over a body that shows a loader or a lazy list. A one-shot effect
 * decides whether to show a promo countdown and, if so, starts a platform timer that writes a
 * formatted remaining-time string into remembered state each second. The countdown banner
 * recomposes from that state. The institution lists, the benefit texts, the callbacks and the
 * context are built here and handed to specializationItems, which fills the list.
 */
package com.norlaria.landing.ui.screens

import android.os.CountDownTimer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.R as BaseR
import com.norlaria.base.ui.backgroundColorMidVar
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.salmon
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.utils.FormatUtils
import com.norlaria.base.ui.utils.getMillisecondsToMidnight
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.checkout.impl.ui.util.getFormattedBeforePrice
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice
import com.norlaria.landing.R
import com.norlaria.landing.domain.entity.ProductAvailability
import com.norlaria.landing.domain.entity.Review
import kotlinx.coroutines.awaitCancellation

/**
 * Renders the screen from the caller's data; while loading is true, the list is replaced by a
 * loader but the bottom bar still renders. Buy and start buttons all call onCart.
 */
@Composable
fun SpecializationScreen(
	specialization: Specialization,
	reviews: List<Review>,
	isUserB2b: Boolean,
	loading: Boolean,
	onBack: () -> Unit = {},
	onShare: () -> Unit = {},
	onCart: () -> Unit = {},
) {
	// Read at composition time so the plain Context can be passed into specializationItems, which
	// runs in list scope rather than composable scope.
	val context = LocalContext.current

	// Remembered, so the list is built once per composition and keeps its identity across
	// recompositions; the three institution lists differ only in which logos and descriptions they
	// hold and in what order.
	val institutions = remember {
		mutableStateListOf(
			Institution(
				brand = R.drawable.ic_siu,
				description = "San Ignacio University es una institución educativa estadounidense que se destaca por ofrecer una experiencia académica única y de vanguardia. Cuenta con una plana docente altamente calificada, comprometidos con la excelencia académica y el desarrollo integral de nuestros estudiantes."
			),
			Institution(
				brand = R.drawable.ic_nao,
				description = "Institución educativa global con un exclusivo modelo que otorga flexibilidad y empoderamiento al estudiante al permitirle elegir su programa educativo según su propósito de vida. Basado en la Psicología positiva, nuestro modelo universitario garantiza la competitividad global de los alumnos y fomenta el bienestar y la felicidad en nuestra comunidad. Contamos con 29 campus en 18 estados de México y Tecmilenio Online®."
			)
		)
	}
	// Second institution set, passed to specializationItems right after the first.
	val norlariaAndSiuInstitutions = remember {
		mutableStateListOf(
			Institution(
				brand = BaseR.drawable.ic_logo_norlaria_white,
				description = "Empresa de Edtech, fundada en el 2015 y especializada en educación virtual basada en la metodología ‘microlearning’. Tiene el propósito de democratizar el conocimiento de personas extraordinarias en toda Latinoamérica."
			),
			Institution(
				brand = R.drawable.ic_siu,
				description = "San Ignacio University es una institución educativa estadounidense que se destaca por ofrecer una experiencia académica única y de vanguardia. Cuenta con una plana docente altamente calificada, comprometidos con la excelencia académica y el desarrollo integral de nuestros estudiantes."
			)
		)
	}
	// Single-entry set, passed third.
	val siuOnlyInstitutions = remember {
		mutableStateListOf(
			Institution(
				brand = R.drawable.ic_siu,
				description = "San Ignacio University es una institución educativa estadounidense que se destaca por ofrecer una experiencia académica única y de vanguardia. Cuenta con una plana docente altamente calificada, comprometidos con la excelencia académica y el desarrollo integral de nuestros estudiantes."
			)
		)
	}
	// Benefit lines for specializationItems, fixed at first composition.
	val benefits = remember {
		mutableStateListOf(
			"Accesos a cursos grabados",
			"Accesos a clases online en vivo",
			"Acceso a examen por curso",
			"Certificado por cada curso",
			"Certificado de la especialización"
		)
	}

	// Starts false so no banner shows before the effect has run.
	val showCountDown = remember { mutableStateOf(false) }
	// Holds the latest formatted time; empty until the first tick.
	val countDownText = remember { mutableStateOf("") }

	// While a promo applies to a purchasable specialization, count down to midnight
	LaunchedEffect(Unit) {
		// With key Unit this runs only once while the screen stays composed, so a later change in
		// availability or promoDurationSeconds is not re-checked here. promoDurationSeconds only
		// gates the banner; the countdown length comes from the time left to midnight.
		if (specialization.availability == ProductAvailability.AVAILABLE_PURCHASE.id && specialization.promoDurationSeconds > 0) {
			showCountDown.value = true
			// Ticks every 1000 ms from now until midnight, so the shown value counts down once per
			// second.
			val timer = object : CountDownTimer(getMillisecondsToMidnight(), 1000) {
				override fun onTick(millisUntilFinished: Long) {
					// Integer division drops the sub-second part, for example 3,661,500 ms left
					// gives 3661 seconds before formatting.
					countDownText.value =
						FormatUtils.formatTimeWithDays((millisUntilFinished / 1000).toInt())
				}

				/**
				 * Nothing happens at zero, so the banner keeps the last text written by onTick.
				 */
				override fun onFinish() {}
			}
			timer.start()
			try {
				awaitCancellation()
			} finally {
				timer.cancel()
			}
		} else {
			showCountDown.value = false
		}
	}

	// The bottom bar is chosen by availability; a when with no else branch means any other
	// availability value leaves the bottom bar empty.
	Scaffold(
		modifier = Modifier
			.fillMaxSize(),
		bottomBar = {
			when (specialization.availability) {
				ProductAvailability.AVAILABLE_PURCHASE.id -> {
					Column(modifier = Modifier.fillMaxWidth()) {
						// The banner appears only when the effect has set the flag, which can only
						// happen on the purchase branch.
						if (showCountDown.value) {
							Card(
								modifier = Modifier
									.fillMaxWidth(),
								shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
								backgroundColor = salmon,
							) {
								// The state object itself is passed, not its value.
								CountDownText(text = countDownText)
							}
						}
						Row(
							modifier = Modifier
								.background(backgroundColorMidVar)
								.padding(horizontal = 20.dp, vertical = 12.dp),
							horizontalArrangement = Arrangement.spacedBy(8.dp),
							verticalAlignment = Alignment.CenterVertically
						) {
							// With no price both texts fall back to empty strings, leaving the
							// price column blank but still laid out.
							Column {
								Text(
									text = specialization.price?.getFormattedFinalPrice() ?: "",
									color = white,
									fontSize = 24.sp,
									fontWeight = FontWeight.Bold,
									style = MaterialTheme.typography.h1
								)

								// The earlier price is shown struck through beside the final
								// price.
								Text(
									text = specialization.price?.getFormattedBeforePrice() ?: "",
									color = white,
									textDecoration = TextDecoration.LineThrough,
									style = MaterialTheme.typography.subtitle2
								)
							}

							NorlariaButton(onClick = onCart, text = "¡Comprar ahora!")
						}
					}
				}

				// Enrollment-available and enrolled states render the same single start button
				// wired to onCart.
				ProductAvailability.AVAILABLE_ENROLLMENT.id -> {
					Row(
						modifier = Modifier
							.background(backgroundColorMidVar)
							.padding(horizontal = 20.dp, vertical = 12.dp),
						horizontalArrangement = Arrangement.spacedBy(8.dp),
						verticalAlignment = Alignment.CenterVertically
					) {
						NorlariaButton(onClick = onCart, text = "Empezar")
					}
				}

				// Same layout and callback as the enrollment branch above.
				ProductAvailability.ENROLLED.id -> {
					Row(
						modifier = Modifier
							.background(backgroundColorMidVar)
							.padding(horizontal = 20.dp, vertical = 12.dp),
						horizontalArrangement = Arrangement.spacedBy(8.dp),
						verticalAlignment = Alignment.CenterVertically
					) {
						NorlariaButton(onClick = onCart, text = "Empezar")
					}
				}
			}
		},
		backgroundColor = dark
	) { innerPadding ->

		Box(
			modifier = Modifier
				.fillMaxSize()
				.background(dark)
				.padding(innerPadding)
		) {
			// The loader fully replaces the list, so specializationItems is not called while
			// loading.
			if (loading) {
				NorlariaLoader(20.dp)
			} else {
				// Arguments are positional, so their order must match specializationItems'
				// parameter list.
				LazyColumn {
					specializationItems(
						specialization,
						reviews,
						isUserB2b,
						onBack,
						onShare,
						context,
						institutions,
						norlariaAndSiuInstitutions,
						siuOnlyInstitutions,
						onCart,
						benefits
					)
				}
			}
		}
	}
}

/**
 * Remaining-time line of the promo banner. It reads the state's value, so every tick recomposes it.
 */
@Composable
private fun CountDownText(text: MutableState<String>) {
	Text(
		text = "Tiempo restante: ${text.value}",
		modifier = Modifier
			.fillMaxWidth()
			.padding(vertical = 4.dp),
		color = white,
		fontSize = 14.sp,
		fontWeight = FontWeight.Bold,
		textAlign = TextAlign.Center,
		style = MaterialTheme.typography.subtitle1
	)
}

/**
 * Preview only: wraps SpecializationPreviewSurface in the app theme, so colors and typography
 * match the real screen.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSpecializationScreen() {
	NorlariaTheme {
		SpecializationPreviewSurface()
	}
}
