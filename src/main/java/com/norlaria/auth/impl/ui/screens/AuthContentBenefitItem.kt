/*
 * Renders a single lazy-list row as centered text taken from items at the given index. The row
 * uses the h4 style and the dark color, with 4dp of vertical padding.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.dark

public class AuthContentBenefitItem(private val items: List<String>) {
    /**
     * index must lie within items, otherwise the list lookup throws IndexOutOfBoundsException;
     * scope is not read.
     */
    @Composable fun invoke(scope: LazyItemScope, index: Int) {
        Text(
            modifier = Modifier
                .padding(vertical = 4.dp),
            text = items[index],
            color = dark,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4,
        )
    }
}
