/*
 * Renders one enrolled-course card in Jetpack Compose: a header with an avatar and name, an
 * enrollment badge and a certificate button, then the title, an optional premiere-date line, and a
 * footer with progress or an approved label beside the action button. A single stateless
 * composable drives everything from its parameters, so every recomposition recomputes the badge
 * text and color from expirationType and premiereDate. Pre-sale status from isPreSale overrides
 * the badge and adds the premiere row, while an Expired type disables the action button. Clicks
 * leave the card only through the two callbacks.
 */
package com.norlaria.courses.impl.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.norlaria.base.R
import com.norlaria.base.ui.backgroundColorLightVar
import com.norlaria.base.ui.backgroundColorMidCards
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.colorMid20
import com.norlaria.base.ui.colorSuccess
import com.norlaria.base.ui.premiumGold
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaLinearProgressBarDegrade
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.utils.daysUntilPremiere
import com.norlaria.base.ui.utils.formatOffsetDate
import com.norlaria.base.ui.utils.isPreSale
import com.norlaria.courses.impl.viewmodel.model.EnrollmentExpirationType

import kotlin.collections.listOf

/**
 * Stateless card whose look depends only on its arguments. percent feeds the progress bar and
 * percentText is shown verbatim, so the caller must keep the two consistent; neither is derived
 * from the other. certificate is only tested for null here and its content is never read, and
 * onClickCertificate receives no arguments.
 */
@Composable
fun NorlariaItemCardCourse(
    imageUrl: String = String.EMPTY,
    name: String = "Carla Ruiz",
    title: String = "Marca personal",
    percent: Int = 65,
    percentText: String = "65% visto",
    certificate: String? = null,
    expirationType: EnrollmentExpirationType? = EnrollmentExpirationType.Undefined(
        R.drawable.bg_date_default,
        R.color.colorTextDateDefault,
        "INDEFINIDO"
    ),
    approved: Boolean = false,
    showHeader: Boolean = true,
    buttonText: String = "Ver",
    showIconButton: Boolean = true,
    icon: Int = R.drawable.ic_play_small,
    premiereDate: String = "",
    onClickCertificate: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    // The shadow modifier and the Card elevation both use 12dp, so the elevation shadow is drawn
    // alongside the explicitly tinted one from the modifier.
    Card(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .shadow(
                elevation = 12.dp,
                spotColor = Color(0x80000000),
                ambientColor = Color(0x80000000)
            ),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = backgroundColorMidCards,
        elevation = 12.dp
    ) {

        // Children stack top to bottom: header row, title, optional premiere row, then the footer
        // row.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the avatar and name group to the start and the badge and
            // certificate group to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Hidden via alpha instead of being left out, so the avatar still occupies its
                    // 18dp and the header keeps its height and layout when showHeader is false. A
                    // failed or pending load falls back to the placeholder drawable.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .alpha(if (showHeader) 1f else 0f)
                            .size(18.dp)
                            .clip(shape = CircleShape),
                        placeholder = painterResource(id = R.drawable.ic_placeholder),
                        error = painterResource(id = R.drawable.ic_placeholder),
                        contentScale = ContentScale.Crop
                    )
                    // Same alpha rule as the avatar, so the name keeps its width while invisible.
                    Text(
                        modifier = Modifier.alpha(if (showHeader) 1f else 0f),
                        text = name,
                        color = colorMid,
                        style = MaterialTheme.typography.body2
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Badge container for the enrollment status or the pre-sale countdown.
                    Card(
                        backgroundColor = backgroundColorLightVar,
                        elevation = 0.dp
                    ) {
                        // Undefined always shows the fixed word "indefinido" and ignores its own
                        // text, while every other known subtype shows its text field. The else
                        // branch yields an empty badge for any other subtype.
                        val expireText = when (expirationType) {
                            is EnrollmentExpirationType.Undefined -> "indefinido"
                            is EnrollmentExpirationType.Expired -> expirationType.text
                            is EnrollmentExpirationType.RemainingDays -> expirationType.text
                            is EnrollmentExpirationType.LessThan30Days -> expirationType.text
                            is EnrollmentExpirationType.LessThan24Hours -> expirationType.text
                            else -> ""
                        }
                        // Every known subtype resolves its own color resource. Only an unmatched
                        // subtype falls back to primaryMain.
                        val textColor = when (expirationType) {
                            is EnrollmentExpirationType.Undefined -> colorResource(id = expirationType.colorText)
                            is EnrollmentExpirationType.Expired -> colorResource(id = expirationType.colorText)
                            is EnrollmentExpirationType.RemainingDays -> colorResource(id = expirationType.colorText)
                            is EnrollmentExpirationType.LessThan30Days -> colorResource(id = expirationType.colorText)
                            is EnrollmentExpirationType.LessThan24Hours -> colorResource(id = expirationType.colorText)
                            else -> primaryMain
                        }
                        // The pre-sale check is made for the text and again for the color, so the
                        // two always agree. The plural suffix applies only above 1: 3 days gives
                        // "INICIA EN 3 DÍAS", while 1 or 0 gives "DÍA".
                        Text(
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                            text = if (premiereDate.isPreSale()) {
                                "INICIA EN ${premiereDate.daysUntilPremiere()} DÍA${if (premiereDate.daysUntilPremiere() > 1) "S" else ""}"
                            } else {
                                // Uppercasing here means Undefined's lowercase literal and any
                                // mixed-case subtype text both render in capitals.
                                expireText.uppercase()
                            },
                            color = if (premiereDate.isPreSale()) white else textColor,
                            fontWeight = FontWeight.ExtraBold,
                            style = MaterialTheme.typography.caption
                        )
                    }
                    // Disabled whenever certificate is null, so onClickCertificate can only fire
                    // when a certificate is present.
                    IconButton(
                        modifier = Modifier.size(20.dp),
                        onClick = { onClickCertificate() },
                        enabled = certificate != null
                    ) {
                        // The icon follows the same null test as enabled. Color.Unspecified keeps
                        // the drawable's own colors instead of tinting it.
                        Icon(
                            painter = painterResource(id = if (certificate == null) R.drawable.ic_certificate_off else R.drawable.ic_certificate_on),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                }
            }
            // The title always renders, whatever showHeader or pre-sale state.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = title,
                color = white,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )

            // This row appears only during pre-sale, matching the countdown badge above.
            if(premiereDate.isPreSale()){
                // Only the formatted date is bold, and the label before it stays regular weight.
                val annotatedString = buildAnnotatedString {
                    append("Fecha de estreno: ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(text = premiereDate.formatOffsetDate())
                    }
                }
                // The calendar icon and the text share premiumGold so the row reads as one unit.
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_calendar),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = premiumGold
                    )
                    // The color argument applies to the spans of annotatedString, while the
                    // SpanStyle only adds weight.
                    Text(
                        text = annotatedString,
                        color = premiumGold,
                        style = MaterialTheme.typography.subtitle2,
                    )
                }
            }


            // Footer: the progress area on the left, the action button on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 9.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(11.dp)
            ) {
                // weight(1f) gives this column all the width left after the button and the 11dp
                // gap.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When approved is true the progress text and bar are replaced entirely, so
                    // percent and percentText are ignored.
                    if (approved) {
                        // The check icon, a 6dp gap and the success-colored label.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_check_rounded),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = "Aprobado",
                                color = colorSuccess,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.caption
                            )
                        }
                    } else {
                        // Unapproved state: the caption above the bar, 4dp apart.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = percentText,
                                color = colorMid,
                                style = MaterialTheme.typography.caption
                            )
                            // Fixed 200dp width, independent of the weighted column's actual
                            // width. The gradient brush fills the share given by percent.
                            NorlariaLinearProgressBarDegrade(
                                modifier = Modifier.height(8.dp),
                                width =  200.dp,
                                backgroundColor = colorMid20,
                                foregroundColor = Brush.horizontalGradient(
                                    colors = listOf(Color(0xFF6F75FF), Color(0xFF3284EF))
                                ),
                                percent = percent
                            )
                        }
                    }
                }
                // Both branches use buttonText and onClick and are disabled for Expired
                // enrollments, but only the icon variant shows icon and gets the fixed 92dp width.
                if (showIconButton) {
                    NorlariaButton.WithIcon(
                        modifier = Modifier.width(92.dp),
                        text = buttonText,
                        backgroundColor = primaryMain,
                        icon = icon,
                        enabled = expirationType !is EnrollmentExpirationType.Expired,
                        onClick = onClick
                    )
                } else {
                    // Text-only variant. It gets no width modifier, so it takes its own natural
                    // size.
                    NorlariaButton(
                        text = buttonText,
                        textColor = primaryMain,
                        enabled = expirationType !is EnrollmentExpirationType.Expired,
                        onClick = onClick
                    )
                }
            }
        }
    }
}

/**
 * Renders the card with all default arguments inside NorlariaTheme, so it shows the unapproved
 * progress state with the certificate disabled and the Undefined badge. It shows the countdown
 * instead only if isPreSale accepts the default premiereDate.
 */
@Composable
private fun PreviewNorlariaItemCardCourse() {
    NorlariaTheme {
        NorlariaItemCardCourse()
    }
}
