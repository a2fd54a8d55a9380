/*
 * Composable lambda that draws a full-width row with a bold white label on the left and a
 * countdown string on the right. The label depends on the course's premiere date, and the
 * countdown comes from a MutableState that is passed in. Because its value is read during
 * composition, writing a new string to that state makes this row recompose with the new text.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.ui.utils.isPreSale
import com.norlaria.base.ui.white
import com.norlaria.checkout.domain.entity.Course

internal class CoursePriceRow(
    private val course: Course,
    private val countDownTextState: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // SpaceBetween pushes the label to the start and the countdown to the end, and
        // CenterVertically lines up the small caption label with the larger h3 countdown.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 4.dp)
        ) {
            // When isPreSale returns true for course.premiereDate, "FALTA POCO" is shown;
            // otherwise "OFERTA EXPIRA EN: ", with its trailing space kept before the countdown.
            Text(
                text = if (course.premiereDate.isPreSale()) "FALTA POCO" else "OFERTA EXPIRA EN: ",
                color = white,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.caption
            )
            // Shows the state's current string as it is, with no formatting here.
            Text(
                text = countDownTextState.value,
                color = white,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h3
            )
        }
    }
}
