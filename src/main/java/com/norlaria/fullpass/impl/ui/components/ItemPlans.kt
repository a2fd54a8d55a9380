/*
 * Renders one selectable subscription plan as a bordered card: a header with a radio button, the
 * plan name and its prices, then a list of benefit rows marked with a check or a cross. The
 * composable picks one of two fixed benefit lists from the plan's duration and styles parts of
 * each row by finding substrings inside it. Selection state is not held here: the caller passes
 * planSelected and gets the plan back through onPlanSelected, so the caller decides which card is
 * checked.
 */
package com.norlaria.fullpass.impl.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norlaria.awards.impl.viewmodel.model.BenefitType
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.colorSuccess
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.darkUltra
import com.norlaria.base.ui.premiumGold
import com.norlaria.base.ui.salmon
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.impl.ui.util.getFormattedBeforePrice
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice
import com.norlaria.fullpass.impl.viewmodel.model.BenefitsCard
import com.norlaria.fullpass.impl.viewmodel.model.HasBenefitType
import com.norlaria.session.impl.datasource.NorlariaSharedInfo

/**
 * Both the card tap and the radio button report the same plan to onPlanSelected, so either target
 * gives one selection path; planSelected only drives how the radio button looks.
 */
@Composable
fun ItemPlans(
    plan: Plan,
    planSelected: Boolean,
    onPlanSelected: (Plan) -> Unit
){
    // Built with remember and no keys, so the list and the counts it reads from NorlariaSharedInfo
    // are fixed at the first composition of this call site and kept across recompositions; later
    // changes to those counts are not shown.
    val benefitsList = remember {
        mutableStateListOf(
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Acceso +${NorlariaSharedInfo.numberCourses} cursos y +${NorlariaSharedInfo.numberSpecializations} especializaciones",
                underlinedText = "+${NorlariaSharedInfo.numberCourses} cursos",
                underlinedText2 = "+${NorlariaSharedInfo.numberSpecializations} especializaciones",
                benefitType = BenefitType.COURSES
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Acceso a chat con alumnos y profesores",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Certificado a nombre de Norlaria por curso y especialización terminada",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Certificado de Universidad San Ignacio University \uD83C\uDDFA\uD83C\uDDF8 por curso terminado",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Certificado de Universidad UPAL \uD83C\uDDF5\uD83C\uDDEA por curso terminado",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.DONT_HAVE,
                benefitName = "Acceso a chat con alumnos y profesores",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.DONT_HAVE,
                benefitName = "Acceso a chat con mentores",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.DONT_HAVE,
                benefitName = "Acceso a sesiones online en vivo exclusivas",
                benefitType = BenefitType.NONE
            )
        )
    }

    // Reads plan.freeMessage and plan.peopleCoverage inside remember keyed on plan, so the first row
    // is rebuilt when the plan changes. Unlike the other list, every row here is
    // HAVE, so no row is struck through.
    val benefitsPlanAnnual = remember(plan) {
        mutableStateListOf(
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "${plan.freeMessage} Llévate ${plan.peopleCoverage} Full pass de 1 año, por la compra de 1",
                coloredText = "2x1",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Acceso +${NorlariaSharedInfo.numberCourses} cursos y +${NorlariaSharedInfo.numberSpecializations} especializaciones",
                underlinedText = "+${NorlariaSharedInfo.numberCourses} cursos",
                underlinedText2 = "+${NorlariaSharedInfo.numberSpecializations} especializaciones",
                benefitType = BenefitType.COURSES
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Acceso a chat con alumnos y profesores",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Certificado a nombre de Norlaria por curso y especialización terminada",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Certificado de Universidad San Ignacio University \uD83C\uDDFA\uD83C\uDDF8 por curso terminado",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Certificado de Universidad UPAL \uD83C\uDDF5\uD83C\uDDEA por curso terminado",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Acceso a chat con alumnos y profesores",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Acceso a chat con mentores",
                benefitType = BenefitType.NONE
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitName = "Acceso a sesiones online en vivo exclusivas",
                benefitType = BenefitType.NONE
            )
        )
    }

    // 12-month plans show the extended benefit list
    val benefitsList2 = remember(plan) { if(plan.duration == 12) benefitsPlanAnnual else benefitsList }

    // The border colour follows the same duration check as the benefit list: a duration of 12 gets
    // premiumGold, and any other value gets colorMid.
    Card (
        modifier = Modifier
            .fillMaxWidth()
            .composed {
                // clickable is wrapped in composed so that remember for the interaction source
                // runs in a composable scope; indication = null means the tap shows no ripple.
                clickable (
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onPlanSelected(plan) }
            },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = white,
        border = BorderStroke(
            width = 3.dp,
            color = if (plan.duration == 12) premiumGold else colorMid
        )
    ){
        // Stacks the price header above the benefit rows with 4 dp between children and 12 dp of
        // inner padding.
        Column (
            modifier = Modifier.fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the radio-and-name group to the left edge and the price column
            // to the right edge.
            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ){
                Row (
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // The 16 dp size shrinks the radio button to match the 16 dp benefit icons.
                    RadioButton(
                        selected = planSelected,
                        onClick = {
                            onPlanSelected(plan)
                        },
                        modifier = Modifier.size(16.dp),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = secondaryDark,
                            unselectedColor = dark,
                            disabledColor = dark
                        )
                    )

                    // The plan name is shown exactly as it is stored, with no formatting.
                    Text(
                        text = plan.name,
                        style = MaterialTheme.typography.body1,
                        fontWeight = FontWeight.Bold,
                        color = darkUltra
                    )
                }

                // Right-aligns the two price lines so they line up under each other at the card's
                // edge.
                Column (
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ){
                    // The formatted final price is followed by " /mes"; when price is null the
                    // price part is left empty.
                    val beforePriceText = "${plan.price?.getFormattedFinalPrice() ?: ""} /mes"
                    // The same formatted price is searched for inside the line above, so it is
                    // found at index 0. For example, "9.99" gives "9.99 /mes" and a span from 0 to
                    // 4. When price is null this is empty, indexOf returns 0, and the span has
                    // zero length.
                    val discount = plan.price?.getFormattedFinalPrice() ?: ""
                    // Colours only the price part with secondaryDark; the " /mes" suffix keeps the
                    // colorMid colour set on the Text below.
                    val annotatedBefore = buildAnnotatedString {
                        append(beforePriceText)
                        addStyle(
                            style = SpanStyle(
                                color = secondaryDark
                            ),
                            start = beforePriceText.indexOf(discount),
                            end = beforePriceText.indexOf(discount) + discount.length
                        )
                    }
                    Text(
                        text = annotatedBefore,
                        style = MaterialTheme.typography.body1,
                        fontWeight = FontWeight.ExtraBold,
                        color = colorMid
                    )

                    // Shows the price before the discount, struck through; when there is no price
                    // it shows an empty string.
                    Text(
                        text = (plan.price?.getFormattedBeforePrice() ?: ""),
                        style = MaterialTheme.typography.body1,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }

            // A column of its own so the rows get their own 4 dp spacing, separate from the
            // header.
            Column (
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows are drawn in list order. For durations other than 12 this includes the
                // DONT_HAVE entries, which come after all the HAVE entries.
                benefitsList2.forEach { benefit ->
                    Row (
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top,
                    ){
                        // HAVE gives a green check; any other value gives a salmon cross. The icon
                        // is decorative, so it has no content description.
                        Icon(
                            imageVector = if(benefit.hasBenefit == HasBenefitType.HAVE) Icons.Rounded.Check else Icons.Rounded.Close,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = if(benefit.hasBenefit == HasBenefitType.HAVE) colorSuccess else salmon
                        )

                        // Missing highlight texts become empty strings. indexOf("") returns 0, so
                        // the matching style below covers the range 0 to 0 and changes nothing.
                        val underlinedText = benefit.underlinedText ?:""
                        val underlinedText2 = benefit.underlinedText2 ?: ""
                        val colorText = benefit.coloredText ?: ""
                        // Each style range is found with indexOf on benefitName, so only the first
                        // match of each substring is styled. For example, with 100 courses,
                        // "Acceso +100 cursos y ..." puts "+100 cursos" at index 7, which gives
                        // the range 7 to 18.
                        val annotatedText = buildAnnotatedString {
                            append(benefit.benefitName)
                            // Bold underline for the first highlighted phrase, which only the
                            // COURSES rows set.
                            addStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                    textDecoration = TextDecoration.Underline
                                ),
                                start = benefit.benefitName.indexOf(underlinedText),
                                end = benefit.benefitName.indexOf(underlinedText) + underlinedText.length
                            )
                            // Same bold underline for the second phrase, such as the
                            // specializations count in the COURSES rows.
                            addStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                    textDecoration = TextDecoration.Underline
                                ),
                                start = benefit.benefitName.indexOf(underlinedText2),
                                end = benefit.benefitName.indexOf(underlinedText2) + underlinedText2.length
                            )
                            // The coloured span is set only on the first annual row, where it
                            // looks for "2x1" inside text that begins with the plan's freeMessage.
                            val colorStart = benefit.benefitName.indexOf(colorText)
                            if (colorStart >= 0) addStyle(
                                style = SpanStyle(
                                    color = secondaryDark,
                                    fontWeight = FontWeight.ExtraBold
                                ),
                                start = colorStart,
                                end = colorStart + colorText.length
                            )
                        }

                        // The row text is dark for HAVE. Any other value greys it with
                        // colorMidDisabled and strikes it through, so missing benefits look
                        // cancelled.
                        Text(
                            text = annotatedText,
                            color = if(benefit.hasBenefit == HasBenefitType.HAVE) dark else colorMidDisabled,
                            style = MaterialTheme.typography.caption,
                            fontSize = 11.sp,
                            textDecoration = if(benefit.hasBenefit == HasBenefitType.HAVE) TextDecoration.None else TextDecoration.LineThrough
                        )
                    }
                }
            }
        }
    }
}

/**
 * Design-time preview only: it wraps the card in the app theme so that colours and typography
 * resolve.
 */
@Preview
@Composable
fun PreviewItemPlans(){
    NorlariaTheme {
        // Only name, peopleCoverage and freeMessage are given; every other Plan field keeps its
        // constructor default.
        val plan = Plan(
            name = "plan free",
            peopleCoverage = 2,
            freeMessage = "Paga uno y obten uno gratis "

        )
        // Draws the card in its selected state; the empty lambda means taps do nothing in the
        // preview.
        ItemPlans(plan = plan, true, {})
    }
}
