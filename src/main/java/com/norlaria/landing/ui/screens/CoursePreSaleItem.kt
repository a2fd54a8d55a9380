/*
 * Renders one pre-sale course entry for a lazy list: a gradient column with the final price, the
 * struck-through earlier price, an optional premiere date, a countdown card and a buy button.
 * Prices come from course.price through the checkout formatters, and the premiere row appears only
 * when isPreSale holds for course.premiereDate. The composable holds no state of its own. The
 * countdown state goes straight to CourseScreenCountdownRow, and a purchase tap is reported through
 * onCart.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.ui.light50
import com.norlaria.base.ui.premiumGold
import com.norlaria.base.ui.salmon
import com.norlaria.base.ui.white
import com.norlaria.base.ui.white10
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.utils.formatOffsetDate
import com.norlaria.base.ui.utils.isPreSale
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.checkout.impl.ui.util.getFormattedBeforePrice
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice

/**
 * Declared as an extension on LazyItemScope, so it can only be called from inside a lazy list
 * item's content block.
 */
@Composable
internal fun LazyItemScope.CoursePreSaleItem(
    course: Course,
    onCart: () -> Unit,
    countDownText: MutableState<String>,
) {
    // The background comes before the padding, so the gradient fills the whole item, including the
    // 8dp sides, 30dp top and 8dp bottom insets; children are centered and spaced 10dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(
                            0xFF191B47,
                        ),
                        Color(
                            0xFF152149,
                        ),
                    ),
                ),
            )
            .padding(horizontal = 8.dp)
            .padding(top = 30.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "PRECIO PRE-VENTA",
            fontWeight = FontWeight.Normal,
            color = white,
            style = MaterialTheme.typography.h2,
        )
        // When course.price is null, the safe call gives null and orEmpty turns it into an empty
        // string, so the line keeps its place but shows nothing; the earlier price below works the
        // same way.
        Text(
            text = course.price?.getFormattedFinalPrice().orEmpty(),
            fontWeight = FontWeight.Bold,
            color = white,
            fontSize = 35.sp,
            style = MaterialTheme.typography.h1,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The label and the struck-through earlier price sit side by side and are centered as
            // a pair, with a 4dp gap after the label.
            Text(
                "Después",
                modifier = Modifier
                    .padding(end = 4.dp),
                fontWeight = FontWeight.Bold,
                color = white,
                style = MaterialTheme.typography.h2,
            )
            Text(
                text = course.price?.getFormattedBeforePrice().orEmpty(),
                fontWeight = FontWeight.Bold,
                color = white,
                style = MaterialTheme.typography.h2,
                textDecoration = TextDecoration.LineThrough,
            )
        }
        // The premiere row is composed only while isPreSale returns true for premiereDate;
        // otherwise the card below moves up with no empty slot.
        if (course.premiereDate.isPreSale()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null content description marks the calendar icon as decorative, so
                // accessibility services skip it.
                Icon(
                    painter = painterResource(
                        com.norlaria.base.R.drawable.ic_calendar,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = premiumGold,
                )
                // Only the formatted date span is bold; the label stays regular weight, and both
                // take the gold color.
                Text(
                    text = buildAnnotatedString {
                        append("Fecha de estreno: ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(course.premiereDate.formatOffsetDate()) }
                    },
                    color = premiumGold,
                    style = MaterialTheme.typography.subtitle2,
                )
            }
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            backgroundColor = white10,
            border = BorderStroke(1.dp, salmon),
            elevation = 0.dp,
        ) {
            // The countdown state is passed on without being read here, so this composable never
            // touches its value directly.
            CourseScreenCountdownRow(countDownText = countDownText)()
        }
        // The click lambda only forwards to onCart; the item itself changes no course or cart
        // state.
        NorlariaButton.Degrade(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 7.dp),
            "Comprar en pre-venta",
            onClick = { onCart() },
        )

        // The divider is inset 16dp on each side to line up with the button above it.
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 4.dp),
            color = light50,
        )
    }
}
