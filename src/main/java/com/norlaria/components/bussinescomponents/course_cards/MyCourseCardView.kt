/*
 * Renders one course card in a course list. The top shows an image, tags, a title and a
 * certificate download button; below are a status line, a deadline line and a start or continue
 * button. MyCourseCardView only picks the highlighted or plain frame and passes its arguments on
 * to HeaderSection and ContentSection. ContentSection then splits them between StatusView,
 * DeadlineView and the button. No state is held: every visual choice is recomputed from the
 * parameters on each recomposition, and the two callbacks are the only way the card reports user
 * actions.
 */
package com.norlaria.components.bussinescomponents.course_cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.typography
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.components.R
import com.norlaria.components.atoms.NorlariaHorizontalGradientProgressBar
import com.norlaria.components.atoms.NorlariaRemoteImage
import com.norlaria.components.bussinescomponents.course_tags.MyCourseTagType
import com.norlaria.components.bussinescomponents.course_tags.MyCourseTypeTagView
import com.norlaria.components.foundations.NorlariaColors
import com.norlaria.components.foundations.NorlariaGradients
import com.norlaria.components.foundations.norlariaShapes
import com.norlaria.components.foundations.NorlariaSpacing

/**
 * The highlight flag only changes the outer frame, and all other parameters flow unchanged into
 * the header and content sections. Further down, progress is read as a percentage from 0 to 100,
 * not as a fraction.
 */
@Composable
public fun MyCourseCardView(
    imageUrl: String?,
    title: String,
    tags: List<MyCourseTagType> = listOf(),
    progress: Float,
    deadline: String,
    daysLeftText: String,
    deadlineStatus: DeadlineStatus,
    isHighlighted: Boolean = false,
    onContinue: () -> Unit,
    certificateUrl: String?,
    openCertified: () -> Unit,
    /** Curso completado */
    isComplete: Boolean,
    /** Curso visto y con estado completo pero aun quedan examenes que se deben hacer para completar lo */
    needTakeExam: Boolean,
    /** El curso perdió su vigencia */
    isExpired: Boolean,
    /** Ocultar el indicador de progreso */
    hideProgress: Boolean = false
) {
    // Highlighted cards get a gradient fill and a 2 dp secondaryDark border, while plain cards get
    // a solid fill and a 0 dp transparent border that draws nothing. Background and border draw
    // with their own shape, and the clip placed after them trims the inner content to the same
    // small rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = if (isHighlighted) NorlariaGradients.myCourseBoxGradient else SolidColor(
                    value = NorlariaColors.backgroundLightBoxes
                ),
                shape = norlariaShapes.small
            )
            .border(
                width = if (isHighlighted) 2.dp else 0.dp,
                color = if (isHighlighted) NorlariaColors.secondaryDark else Color.Transparent,
                shape = norlariaShapes.small
            )
            .clip(norlariaShapes.small)
    ) {
        // Contenido con padding
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = NorlariaSpacing.md)
        ) {
            // The header receives only what it needs to display and to decide whether the
            // certificate button is active.
            HeaderSection(imageUrl, title, tags, certificateUrl, openCertified)

            // Space
            Spacer(modifier = Modifier.height(NorlariaSpacing.md))

            // Arguments are passed by position, so their order must match ContentSection's
            // parameter list. Four neighbouring Booleans and two Strings share types, so a swap
            // would still compile and silently show the wrong state.
            ContentSection(
                progress,
                isComplete,
                needTakeExam,
                isExpired,
                hideProgress,
                onContinue,
                deadline,
                daysLeftText,
                deadlineStatus
            )
        }
    }
}

@Composable
private fun HeaderSection(
    imageUrl: String?,
    title: String,
    tags: List<MyCourseTagType>,
    certificateUrl: String?,
    openCertified: () -> Unit
) {
    // Three slots sit side by side: a fixed 64 dp image, a title column weighted 1f that takes all
    // leftover width, and a fixed 48 dp box for the certificate button. Because the column absorbs
    // the slack, long titles wrap instead of pushing the button out.
    Row(
        horizontalArrangement = Arrangement.spacedBy(NorlariaSpacing.sm),
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth(),
    ) {
        NorlariaRemoteImage(
            imageUrl, modifier = Modifier
                .size(64.dp)
                .clip(norlariaShapes.small),
            cornerRadius = NorlariaSpacing.sm
        )

        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Tags appear in list order with no gap between them. An empty list leaves an
                // empty row, so the title sits at the top of the column.
                tags.forEach {
                    MyCourseTypeTagView(it)
                }
            }

            Text(
                text = title,
                style = typography.h4,
                color = Color.White,
            )
        }

        Box(
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.Top), contentAlignment = Alignment.TopEnd
        ) {
            // The button is enabled only when a certificate URL exists, and onClick checks the URL
            // again before calling openCertified. openCertified receives no URL, so the caller
            // must already know which certificate to open. A null URL also dims the icon to
            // textMidVar.
            IconButton(
                onClick = {
                    certificateUrl?.let { openCertified() }
                },
                modifier = Modifier.size(28.dp),
                enabled = certificateUrl != null
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_download_certified),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = if (certificateUrl == null) NorlariaColors.textMidVar else NorlariaColors.white,
                )
            }
        }
    }
}

@Composable
private fun ContentSection(
    progress: Float,
    isComplete: Boolean,
    needTakeExam: Boolean,
    isExpired: Boolean,
    hideProgress: Boolean,
    onContinue: () -> Unit,
    deadline: String,
    daysLeftText: String,
    deadlineStatus: DeadlineStatus
) {
    // The status column is weighted 1f and the button 0.4f. After the spacer, the button therefore
    // gets 0.4 / 1.4, about 29%, of the remaining width.
    Row(
        horizontalArrangement = Arrangement.spacedBy(NorlariaSpacing.none),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.Top),
            verticalArrangement = Arrangement.spacedBy(NorlariaSpacing.xs),
            horizontalAlignment = Alignment.Start
        ) {
            // Status and deadline stack vertically with an xs gap between them.
            StatusView(progress, isComplete, needTakeExam, isExpired, hideProgress)
            DeadlineView(deadline, daysLeftText, deadlineStatus)
        }

        Spacer(modifier = Modifier.width(NorlariaSpacing.sm))

        // The label is "Empezar" only when no exam is pending and progress is not above zero,
        // which covers 0 and NaN. For example, progress 0 gives "Empezar", progress 12 gives
        // "Continuar", and needTakeExam with progress 0 gives "Continuar".
        val text = if (!needTakeExam && !(progress > 0)) "Empezar" else "Continuar"

        // The colour follows the same checks in priority order. A pending exam gives gray20 and
        // disables the button; otherwise progress above 0 gives secondaryMain, and anything else
        // gives primary. onContinue therefore never fires while needTakeExam is true.
        NorlariaButton(
            text = text,
            modifier = Modifier
                .weight(0.4f)
                .height(40.dp),
            onClick = onContinue,
            backgroundColor = if (needTakeExam) NorlariaColors.gray20 else if ((progress > 0)) NorlariaColors.secondaryMain else NorlariaColors.primary,
            enabled = !needTakeExam,
        )
    }
}

@Composable
private fun StatusView(
    progress: Float,
    isComplete: Boolean,
    needTakeExam: Boolean,
    isExpired: Boolean,
    hideProgress: Boolean
) {
    // Branch order sets priority: expiry hides everything else, completion beats hideProgress, and
    // the progress bar appears only when none of the three flags is set. needTakeExam matters here
    // only for completed courses. For example, isExpired and isComplete both true still shows
    // "Vencido".
    when {
        isExpired -> {
            Text(
                text = "Vencido",
                style = typography.body2.copy(fontWeight = FontWeight.Bold),
                color = NorlariaColors.alternDanger,
            )
        }

        isComplete -> {
            val text = if (needTakeExam) "Pendiente de examen" else "Completado"
            val color = if (needTakeExam) NorlariaColors.premiumGold else NorlariaColors.alternSuccess
            Text(
                text = text,
                color = color,
                style = typography.body2.copy(fontWeight = FontWeight.Bold)
            )
        }

        hideProgress -> {
            Text(
                text = "Continuar viendo",
                style = typography.body2,
                color = Color.White,
            )
        }

        else -> {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    NorlariaSpacing.sm,
                    Alignment.Start
                )
            ) {
                // Progress is treated as a percentage. toInt truncates it for the label, and
                // dividing by 100 gives the bar's fraction, so 37.8 shows "37% Visto" with the bar
                // at 0.378.
                Text(
                    text = "${progress.toInt()}% Visto",
                    style = typography.body2,
                    color = NorlariaColors.textMidVar
                )
                NorlariaHorizontalGradientProgressBar(
                    progress = progress / 100,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )
                // Leaves a fixed 20 dp gap after the bar at the end of the row.
                Spacer(modifier = Modifier.width(20.dp))
            }
        }
    }
}

@Composable
private fun DeadlineView(deadline: String, daysLeftText: String, deadlineStatus: DeadlineStatus) {

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(NorlariaSpacing.sm)
    ) {
        Text(
            text = "Fecha límite: ",
            style = typography.body2,
            color = NorlariaColors.textMidVar,
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only DeadlineStatus.Info counts as normal, showing a white date and primary days
            // text. Every other status paints both texts alternDanger.
            Text(
                text = deadline,
                style = typography.body2.copy(fontWeight = FontWeight.Bold),
                color = if (deadlineStatus == DeadlineStatus.Info) Color.White else NorlariaColors.alternDanger,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = daysLeftText,
                style = typography.body2.copy(fontWeight = FontWeight.Bold),
                color = if (deadlineStatus == DeadlineStatus.Info) NorlariaColors.primary else NorlariaColors.alternDanger,
            )
        }
    }
}

@Preview
@Composable
public fun PreviewMyCourseCardView() {
    // A dark backdrop keeps the white title and texts readable in the preview.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(color = NorlariaColors.dark)
    ) {


        // Expired card: StatusView shows "Vencido" and ignores progress. With no certificate URL,
        // the download button is disabled and dimmed.
        MyCourseCardView(
            imageUrl = "https://media1.popsugar-assets.com/files/thumbor/Y7u4SJHiAoNgWr5lOJLMK96si8Y=/0x0:2656x3984/2656x3984/filters:format_auto():quality(85):extract_cover()/2023/11/20/792/n/1922153/7a4cba57655b9ef754b1d8.52840309_.jpg",
            title = "Marca personal",
            tags = listOf(MyCourseTagType.Norlaria),
            progress = .5f,
            deadline = "13/10/2022",
            daysLeftText = "Quedan 1 día",
            deadlineStatus = DeadlineStatus.Warning,
            onContinue = {},
            certificateUrl = null,
            openCertified = {},
            isComplete = false,
            needTakeExam = false,
            isExpired = true,
            hideProgress = false
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Highlighted card with a non-null certificate URL, so the gradient frame, the border and
        // an enabled download button are all visible. The null image URL is passed to
        // NorlariaRemoteImage as is.
        MyCourseCardView(
            imageUrl = null,
            title = "Marca personal",
            tags = listOf(MyCourseTagType.Norlaria),
            progress = .1f,
            deadline = "13/10/2022",
            daysLeftText = "Quedan 7 días",
            deadlineStatus = DeadlineStatus.Info,
            onContinue = {},
            certificateUrl = "asdadsad",
            openCertified = {},
            isComplete = false,
            needTakeExam = false,
            isExpired = false,
            hideProgress = false,
            isHighlighted = true
        )
    }
}
