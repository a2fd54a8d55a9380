/*
 * Shows a panel of numbered withdrawal rules under a centered title with a close button, followed
 * by a closing note. Each rule is converted from HTML to plain text and split at its first colon,
 * so the lead-in is bold and the rest is plain. The third rule also gets its email address
 * colored. The only inputs are the top-level rules list, read in order, and the caller's onClose
 * callback.
 */
package com.norlaria.profile.impl.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.dark
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.utils.fromHtml

/**
 * Rules are shown in this order and numbered from 1. The text before each rule's first colon
 * becomes its bold heading. The third entry's position matters, because the address highlighting
 * is applied only at index 2.
 */
val rules = listOf(
    "Monto mínimo de retiro: El retiro de dinero está disponible para cuentas con un saldo mínimo de US$10.",
    "Requisito de cuenta PayPal: Para realizar un retiro, es necesario contar con una cuenta activa de PayPal.",
    """Procedimiento por correo electrónico:
Envíe un correo electrónico a retiros@billetera.example con el asunto "Retiro Balance".
Incluya su nombre de usuario Norlaria y el correo con el que tiene vinculada su cuenta.
Incluya su número de cuenta PayPal.""",
)

@Composable
fun RulesForWithDrawalSheet(onClose: () -> Unit) {
    // Returns the text up to and including the first ':', or the whole text if there is none
    fun getSubstringUpToTwoPoints(text: String): String {
        // For "Requisito: X" the colon is at index 9, so substring(0, 10) keeps "Requisito:" with
        // its colon; indexOf gives -1 when there is none.
        val colon = text.indexOf(":")
        return if (colon != -1) text.substring(0, colon + 1) else text
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
        ,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        // The full-width Box keeps the title centered on the whole row while the close button sits
        // at the right edge.
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Reglas para el retiro",
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.Medium
            )
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterEnd),
            ) {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "close",
                )
            }
        }

        rules.forEachIndexed { index, it ->
            val orderNumber = "${index + 1}. "
            // Each rule goes through fromHtml and back to a String before anything is measured, so
            // every offset below refers to this converted text.
            val content = it.fromHtml().toString()
            val links = "retiros@billetera.example"
            val linkIndex = content.indexOf(links)
            val beforeTwoPoints = getSubstringUpToTwoPoints(content)

            val text = buildAnnotatedString {
                append(orderNumber)
                append(beforeTwoPoints)
                append(" ")
                // The body is the converted text with the heading text removed; the space appended
                // above separates it from the bold heading.
                append(
                    content.replace(beforeTwoPoints, "")
                )
                // Offsets index the built string, so for the first rule "1. " covers 0 to 3 and
                // the bold heading starts at 3.
                addStyle(SpanStyle(color = dark), 0, orderNumber.length)
                addStyle(SpanStyle(color = secondaryDark, fontWeight = FontWeight.Bold), orderNumber.length, orderNumber.length + beforeTwoPoints.length)
                if(index == 2){
                    // Only the third rule gets this primary-colored span; its start is linkIndex
                    // shifted by the length of the number prefix and the separator space.
                    addStyle(SpanStyle(primaryMain), orderNumber.length+linkIndex+1, linkIndex+orderNumber.length+26)
                }

            }

            Text(
                text = text,
                style = MaterialTheme.typography.body2,
            )
        }

        // Closing note shown once below all the rules, in the secondary color.
        Text(
            text = "Estas reglas están diseñadas para garantizar un proceso seguro y eficiente para el retiro de fondos en Norlaria.",
            color = secondaryDark,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * The preview wraps the sheet in NorlariaTheme so its colors and typography resolve, and passes a
 * no-op close callback.
 */
@Preview(showBackground = true)
@Composable
fun RulesForWithDrawalSheetPreview() {
    NorlariaTheme {
        RulesForWithDrawalSheet(onClose = {})
    }
}
