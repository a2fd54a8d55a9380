/*
 * Renders one institution entry for the landing screen, with its brand drawable above its
 * description in a left-aligned column and 8dp between them. The preview wraps it in NorlariaTheme
 * with sample data and shows it in both the default and night modes.
 */
package com.norlaria.landing.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.white
import com.norlaria.landing.R
import com.norlaria.landing.ui.screens.Institution

@Composable
fun LandingInstitution(
    institution: Institution
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The brand must be a drawable resource id because painterResource loads it, and the null
        // contentDescription makes accessibility services skip the logo.
        Image(
            painter = painterResource(id = institution.brand),
            contentDescription = null,
        )

        // The text color is fixed to white rather than read from the theme, so it stays white in
        // both light and dark modes.
        Text(
            text = institution.description,
            style = MaterialTheme.typography.body1,
            color = white
        )
    }
}

@Preview(name = "DEFAULT_PREVIEW")
@Preview(name = "DEFAULT_DARK_PREVIEW", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewLandingInstitution() {
    NorlariaTheme {
        LandingInstitution(
            institution = Institution(
                brand = R.drawable.ic_eth_brand,
                description = "Lorem ipsum is a dummy text. Lorem ipsum is a dummy text. Lorem ipsum is a dummy text."
            )
        )
    }
}
