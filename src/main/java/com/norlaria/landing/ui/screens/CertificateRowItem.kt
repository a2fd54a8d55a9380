/*
 * Shows a specialization's certificate content as a horizontal lazy row, with
 * certificateRowContent emitting the row's items for the given specialization.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.norlaria.checkout.domain.entity.Specialization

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
