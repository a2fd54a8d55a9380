/*
 * Builds a vertical certificate section for a specialization. It shows a heading, an empty
 * gradient card and a reference certificate image. An optional certifier badge and matching image
 * follow, chosen from the specialization's extraCertifier and coCreated flags and whether the user
 * is B2B. A disclaimer line always closes the section. The badge text and the badge image come
 * from two when blocks that test the same conditions in the same order, so a change to one must be
 * made to the other.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.colorChipBackground
import com.norlaria.base.ui.cyan
import com.norlaria.base.ui.darker
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.white
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.landing.R

/**
 * isUserB2b only matters when extraCertifier is false, where a true value removes the
 * two-university badge.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun CertificateColumnItem(
    specialization: Specialization,
    isUserB2b: Boolean,
) {
    // The two padding modifiers stack, giving 20dp at the sides, 24dp on top and 32dp at the
    // bottom, with 16dp between children.
    Column(
        modifier =
            Modifier
                .padding(horizontal = 20.dp, vertical = 0.dp)
                .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = "Entregamos certificado por cada curso o especialización",
            color = white,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h2,
        )
        // The card has no content. Its transparent background and zero elevation let the
        // purple-to-colorChipBackground gradient drawn by the background modifier show through.
        Card(
            modifier =
                Modifier
                    .background(
                        brush = Brush.verticalGradient(listOf(purple, colorChipBackground)),
                        shape = RoundedCornerShape(4.dp),
                    ).align(alignment = Alignment.CenterHorizontally),
            shape = RoundedCornerShape(4.dp),
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        ) {
        }
        Image(
            painter = painterResource(R.drawable.specialization_certificate),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        // Precedence picks the badge text. extraCertifier wins whatever coCreated or B2B are.
        // Otherwise a non-co-created specialization for a non-B2B user gets the two-university
        // text. Any other case gives an empty string, for example extraCertifier false, coCreated
        // false and isUserB2b true.
        val certifiedText =
            when {
                specialization.extraCertifier -> "A NOMBRE DE 3 UNIVERSIDADES"
                specialization.coCreated.not() && isUserB2b.not() -> "A NOMBRE DE SAN IGNACIO UNIVERSITY Y UPAL"
                else -> ""
            }
        // An empty text means no badge, so both badge cards and the second image are skipped.
        if (certifiedText.isNotEmpty()) {
            // Empty card with a 2dp cyan outline, placed 16dp below the reference image.
            Card(
                modifier =
                    Modifier
                        .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                shape = RoundedCornerShape(4.dp),
                backgroundColor = Color.Transparent,
                border = BorderStroke(width = 2.dp, color = cyan),
                elevation = 0.dp,
            ) {
            }
            // A solid cyan card holds the badge text in the darker color.
            Card(
                modifier =
                    Modifier.align(alignment = Alignment.CenterHorizontally),
                shape = RoundedCornerShape(4.dp),
                backgroundColor = cyan,
                elevation = 0.dp,
            ) {
                Text(
                    text = certifiedText,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    color = darker,
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.subtitle2,
                )
            }
            // This runs only when certifiedText is non-empty, so one of the first two branches
            // always matches. Example: extraCertifier true selects the three-university image,
            // matching the three-university text.
            val certifiedImageRes =
                when {
                    specialization.extraCertifier -> {
                        R.drawable.ic_certificate_upal_siu_nao
                    }

                    specialization.coCreated.not() && isUserB2b.not() -> {
                        R.drawable.ic_certificate_upal_siu
                    }

                    else -> {
                        R.drawable.specialization_certificate
                    }
                }
            Image(
                painter = painterResource(certifiedImageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
        }
        // The disclaimer shows in every case, below the optional badge block.
        Text(
            text = "*IMÁGENES REFERENCIALES",
            modifier =
                Modifier
                    .align(alignment = Alignment.CenterHorizontally),
            color = white,
            style = MaterialTheme.typography.body1,
        )
    }
}
