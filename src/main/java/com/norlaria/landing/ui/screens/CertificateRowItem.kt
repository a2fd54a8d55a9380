/*
 * Shows a specialization's certificate content as a horizontal lazy row, with
 * certificateRowContent emitting the row's items for the given specialization.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.landing.R

@Suppress("ktlint:standard:function-naming")
@Composable
private fun CertificateRowItem(specialization: Specialization) {
    // The row keeps 20dp padding at both ends and a 12dp gap between items. With reverseLayout
    // false, the first item sits at the start edge.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 0.dp),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        certificateRowContent(specialization = specialization)
    }
}

/**
 * Emits the specialization's certificate image as a row item; the bundled reference certificate
 * shows while it loads and when it fails.
 */
internal fun LazyListScope.certificateRowContent(specialization: Specialization) {
    item {
        AsyncImage(
            model = specialization.certificateImage,
            contentDescription = null,
            modifier = Modifier.width(280.dp),
            placeholder = painterResource(R.drawable.specialization_certificate),
            error = painterResource(R.drawable.specialization_certificate),
            contentScale = ContentScale.Crop,
        )
    }
}
