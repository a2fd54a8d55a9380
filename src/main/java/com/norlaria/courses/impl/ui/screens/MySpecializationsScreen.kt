/*
 * Shows the user's specializations: a search field, the specialization last viewed under
 * "Continuar viendo", the total count and one card per specialization. A card opens the
 * specialization's courses, and its certificate button the certificate in a PDF viewer. An empty
 * result shows EmptyCoursesScreen, whose button goes to onSeeAllSpecializations.
 */
package com.norlaria.courses.impl.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.extensions.openPdfWithExternalViewer
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.white
import com.norlaria.components.bussinescomponents.course_cards.DeadlineStatus
import com.norlaria.components.bussinescomponents.course_cards.MyCourseCardView
import com.norlaria.components.molecules.NorlariaSearchTextField
import com.norlaria.courses.impl.viewmodel.CoursesViewModel
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel
import org.koin.androidx.compose.getViewModel

/**
 * Takes its data from CoursesViewModel. Unlike MyCoursesScreen, it has no scroll-driven paging, so
 * the list holds exactly what specializations emits.
 */
@Composable
internal fun MySpecializationsScreen(
    viewModel: CoursesViewModel = getViewModel(),
    onSeeAllSpecializations: () -> Unit
) {
    val context = LocalContext.current
    val specializations by viewModel.specializations.collectAsState()
    val specializationInProgress by viewModel.specializationInProgress.collectAsState()
    val totalSpecializations by viewModel.totalSpecializations.collectAsState()
    val isB2B by viewModel.isB2b.collectAsState()
    // Delegated to a plain value, which is enough because nothing outside composition reads it.
    val isLoading by viewModel.loading.collectAsState()

    // Keyed on Unit, so it runs once when the screen enters composition, not on recomposition or
    // resume. Leaving and re-entering composition runs it again.
    LaunchedEffect(Unit) {
        viewModel.getUserInfo()
        viewModel.getSpecializationLastViewed()
    }

    // No LazyListState is passed, so the one LazyColumn remembers by default keeps the scroll
    // position and nothing here observes it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(dark),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Uses the same mutableStateSearchText as the courses screen, so when both screens use one
        // view model instance, a query typed on one shows on the other.
        item {
            NorlariaSearchTextField(
                text = viewModel.mutableStateSearchText.value,
                onTextChanged = { viewModel.mutableStateSearchText.value = it },
                placeholder = "Buscar especializaciones"
            )
        }
        // The heading and the highlighted card appear only when a specialization in progress
        // exists; that card gets isInProgress true.
        specializationInProgress?.let { specialization ->
            item {
                Text(
                    text = "Continuar viendo",
                    color = white,
                    style = MaterialTheme.typography.h3
                )
            }
            item { SpecializationCard(context, specialization, isB2B, isInProgress = true) }
        }
        // Shows the view model's total, not specializations.size, so the figure may differ from
        // the number of cards below.
        item {
            Text(
                text = "$totalSpecializations especializaciones en total",
                color = white,
                style = MaterialTheme.typography.h3
            )
        }
        // Keys are specialization ids; LazyColumn needs them unique, and a repeated id throws.
        items(specializations, key = { it.id }) { specialization ->
            SpecializationCard(context, specialization, isB2B)
        }
        // Shown only once loading has ended, so an empty list during a load shows just the loader.
        if (specializations.isEmpty() && !isLoading) {
            item { EmptyCoursesScreen(onClickStartHere = onSeeAllSpecializations) }
        }
        if (isLoading) {
            item { NorlariaLoader() }
        }
    }
}

/**
 * Card of one specialization; the deadline is shown as a warning when it is near to expire.
 */
@Composable
private fun SpecializationCard(
    context: Context,
    specialization: SpecializationModel,
    isB2B: Boolean,
    isInProgress: Boolean = false
) {
    // Progress falls back to 0f when coursesProgressModel or its progress is null. A tap passes
    // specialization.slug to NavigationActivity, and the certificate button does nothing when
    // there is no certificate. needTakeExam is always false, so specialization cards never prompt
    // for an exam.
    MyCourseCardView(
        imageUrl = specialization.image,
        title = specialization.name,
        tags = specialization.generateTags(isB2B),
        progress = specialization.coursesProgressModel?.progress?.toFloat() ?: 0f,
        deadline = specialization.getDeadLineDate(),
        daysLeftText = specialization.getDaysLeftDescription(),
        deadlineStatus = if (specialization.isNearToExpired()) DeadlineStatus.Warning else DeadlineStatus.Info,
        isHighlighted = isInProgress,
        onContinue = { NavigationActivity.goToSpecializationActivity(context, specialization.slug) },
        certificateUrl = specialization.enrollment.certificate,
        openCertified = {
            specialization.enrollment.certificate?.let { context.openPdfWithExternalViewer(it) }
        },
        isComplete = specialization.isComplete(),
        needTakeExam = false,
        isExpired = specialization.isExpired()
    )
}
