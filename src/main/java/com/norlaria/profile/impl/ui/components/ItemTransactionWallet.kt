/*
 * Renders one wallet transaction as a full-width row, with a left column holding a type label over
 * a description and the amount in bold on the right. A preview function feeds it a sample
 * withdrawal so the layout can be checked in the IDE.
 */
package com.norlaria.profile.impl.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.profile.impl.viewmodel.model.WalletTransactionsPagination

@Composable
fun ItemTransactionWallet(transaction: WalletTransactionsPagination.WalletTransaction) {

    // SpaceBetween pushes the text column to the start edge and the amount to the end edge, and
    // CenterVertically centers the one-line amount against the two-line column.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            Modifier, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Label for the transaction type code; unknown codes show nothing
            Text(
                text = when {
                    transaction.type == "W" -> "Retiro"
                    transaction.type == "DTW" -> "Ganador trivia"
                    else -> ""
                },
                style = MaterialTheme.typography.caption
            )
            // A null description becomes an empty string, so the second line renders with no
            // characters.
            Text(text = transaction.description ?: "", style = MaterialTheme.typography.caption)
        }
        // String interpolation applies no rounding or fixed decimals, so the preview's value 5.0
        // appears as "US$ 5.0".
        Text(
            text = "US$ ${transaction.value}",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body2
        )
    }

}

@Preview(showBackground = true)
@Composable
fun ItemTransactionWalletPreview() {
    NorlariaTheme {
        // Type "W" takes the "Retiro" branch, so the preview shows a labelled row with every field
        // filled in.
        ItemTransactionWallet(
            WalletTransactionsPagination.WalletTransaction(
                id = 1,
                type = "W",
                value = 5.0,
                description = "Trivia #3"
            )
        )
    }
}
