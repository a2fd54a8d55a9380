/*
 * Draws the sign-up landing screen inside a ConstraintLayout scope that the caller supplies. The
 * screen has a full-screen blurred background, a back button, a card that lists benefits, an app
 * logo overlapping the card's top edge, and a stack below the card of a register button, a
 * Facebook button and a login link. Each anchors to the one above it. Clicks are forwarded
 * unchanged to the constructor lambdas. The scope's helpersHashCode is read before reset() and
 * compared again after all children are placed, so that onHelpersChanged fires only when
 * composition changed the set of helpers.
 */
// helpersHashCode is @PublishedApi internal in constraintlayout-compose.
@file:Suppress("INVISIBLE_REFERENCE")

package com.norlaria.auth.impl.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.norlaria.auth.R
import com.norlaria.base.ui.blue20
import com.norlaria.base.ui.blue40
import com.norlaria.base.ui.colorFacebook
import com.norlaria.base.ui.purpleDark
import com.norlaria.base.ui.purpleLight
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.HighlightText
import com.norlaria.base.ui.components.NorlariaButton

/**
 * Holds the layout scope and the callbacks. invoke() must run inside the composition that owns
 * scope, because it resets and fills that scope's references.
 */
class AuthScreenConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onBack: () -> Unit,
    private val onRegister: () -> Unit,
    private val onFacebookClick: () -> Unit,
    private val onLogin: () -> Unit,
    private val benefits: List<*>,
) {
    /**
     * Composable entry point, so an instance is invoked like a function from the ConstraintLayout
     * content lambda.
     */
    @Composable
    operator fun invoke() = with(scope) {
        // Captured before reset() clears the scope, so this value reflects the previous
        // composition.
        val previousHelpersHashCode = helpersHashCode
        // Clearing the scope before createRefs makes each recomposition start from fresh
        // references rather than adding to old ones.
        reset()
        // Only six references are destructured; the benefits column further down gets its own
        // anonymous reference from createRef().
        val (backRef,
            norlariaLogoRef,
            cardRef,
            registerRef,
            facebookRef,
            loginRef) = createRefs()
        // Has no constraints, so it sits at the layout origin, and fillMaxSize with FillBounds
        // stretches it over the whole screen behind everything else.
        Image(
            painter = painterResource(R.drawable.bg_blur),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Anchored 8dp in from the top-left corner. Its bottom edge is the anchor for the card's
        // top.
        IconButton(
            onClick = { onBack() },
            Modifier.constrainAs(backRef) { top.linkTo(parent.top, 8.dp); start.linkTo(parent.start, 8.dp); width = Dimension.fillToConstraints }
        ) {
            Icon(
                painter = painterResource(id = com.norlaria.base.R.drawable.ic_arrow_left),
                contentDescription = "Regresar",
                modifier = Modifier.size(24.dp)
            )
        }
        // The card's width is the parent width minus 36dp on each side; on a 360dp-wide screen
        // that gives 288dp.
        Card(
            Modifier
                .constrainAs(cardRef) {
                    start.linkTo(parent.start, 36.dp)
                    end.linkTo(parent.end, 36.dp)
                    width = Dimension.fillToConstraints
                    // The card is held between 45dp below the back button and the parent bottom. A
                    // bias of 0.8 puts 80% of the leftover vertical space above the card and 20%
                    // below it, so the card sits low on the screen.
                    linkTo(top = backRef.bottom, bottom = parent.bottom, topMargin = 45.dp, bias = 0.8f)
                }
                .shadow(
                    4.dp,
                    RoundedCornerShape(8.dp),
                    ambientColor = Color(0x80222E44),
                    spotColor = Color(0x80222E44)
                ),
            RoundedCornerShape(8.dp),
            white,
            border = BorderStroke(1.5.dp, Brush.verticalGradient(listOf(purpleLight, blue40, blue20))),
            elevation = 4.dp
        ) {
            // The nested layout's 60dp top padding keeps the travel image clear of the logo, which
            // reaches about 47dp into the card.
            ConstraintLayout(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp).padding(top = 60.dp, bottom = 25.dp)
            ) {
                // These references belong to the inner layout only, so they are separate from the
                // outer scope's helpers.
                val (travelRef, titleRef, mapRef) = createRefs()
                // Centered horizontally at the top of the padded card content; the title is
                // stacked from its bottom edge.
                Image(painter = painterResource(R.drawable.ic_travel), "", modifier = Modifier.constrainAs(travelRef) { top.linkTo(parent.top); start.linkTo(parent.start); end.linkTo(parent.end) },)
                Text(
                    "Beneficios al registrarse",
                    fontSize = 30.sp,
                    fontWeight = FontWeight(600),
                    color = purpleDark,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp,
                    modifier = Modifier.constrainAs(titleRef) {
                        top.linkTo(travelRef.bottom, 8.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }.fillMaxWidth()
                )
                // Stretched to the full inner width between the parent's start and end, 16dp under
                // the title.
                Image(
                    painter = painterResource(R.drawable.bg_map),
                    contentDescription = "",
                    alignment = Alignment.Center,
                    modifier = Modifier.constrainAs(mapRef) {
                        top.linkTo(titleRef.bottom, 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                )
                // Takes the map's horizontal bounds and starts 16dp below it, with rows spaced 8dp
                // apart.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier
                        .constrainAs(createRef()) {
                            top.linkTo(mapRef.bottom, 16.dp)
                            start.linkTo(mapRef.start)
                            end.linkTo(mapRef.end)
                        },
                ) {
                    // Emits one icon-and-text row per entry in benefits; an empty list leaves the
                    // column with no rows.
                    benefits.onEach {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Image(
                                painter = painterResource(com.norlaria.onboarding.R.drawable.ic_earth_purple_color),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp)
                            )
                            // Kept to a single line with an ellipsis, so a long text is cut rather
                            // than wrapping inside the narrow card.
                            Text(
                                text = it.toString(),
                                fontSize = 15.sp,
                                fontWeight = FontWeight(400),
                                color = purpleDark,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                lineHeight = 20.sp,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier
                            )
                        }
                    }
                }
            }
        }
        // Composed after the card, so it draws on top of it.
        Image(
            painter = painterResource(com.norlaria.onboarding.R.drawable.ic_logo_norlaria_app),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(norlariaLogoRef) {
                    // Top and bottom are pulled toward cardRef.top+30dp and cardRef.top, so the
                    // 64dp logo is centered on the point 15dp below the card's top edge. It spans
                    // from about 17dp above the edge to 47dp below it.
                    top.linkTo(cardRef.top, 30.dp)
                    bottom.linkTo(cardRef.top)
                    start.linkTo(cardRef.start)
                    end.linkTo(cardRef.end)
                }
                .shadow(5.dp, ambientColor = Color(0x4D020ABA), spotColor = Color(0x4D020ABA))
                .size(64.dp)
        )
        // Placed 25dp under the card and stretched between the card's start and end, so it matches
        // the card's width.
        NorlariaButton.Degrade(
            text = "Registrate con tu email",
            onClick = { onRegister() },
            modifier = Modifier.constrainAs(registerRef) {
                top.linkTo(cardRef.bottom, 25.dp)
                start.linkTo(cardRef.start)
                end.linkTo(cardRef.end)
                width = Dimension.fillToConstraints
            },
        )
        // Chained 15dp under the register button, with the same width.
        NorlariaButton.WithIcon(
            text = "Continuar con Facebook",
            backgroundColor = colorFacebook,
            icon = com.norlaria.base.R.drawable.ic_facebook,
            onClick = { onFacebookClick() },
            modifier = Modifier.constrainAs(facebookRef) {
                top.linkTo(registerRef.bottom, 15.dp)
                start.linkTo(registerRef.start)
                end.linkTo(registerRef.end)
                width = Dimension.fillToConstraints
            },
        )
        // Only the highlighted part of the sentence triggers onLogin; it sits 10dp under the
        // Facebook button.
        HighlightText(
            fullText = "¿Ya tienes cuenta? Inicia sesión aquí",
            searchText = "Inicia sesión aquí",
            modifier = Modifier.constrainAs(loginRef) {
                top.linkTo(facebookRef.bottom, 10.dp)
                start.linkTo(facebookRef.start)
                end.linkTo(facebookRef.end)
                width = Dimension.fillToConstraints
            },
            onClick = { onLogin() },
        )
        // Helpers were added or removed during composition, so the constraints must be rebuilt
        if (helpersHashCode != previousHelpersHashCode) onHelpersChanged()
    }
}
