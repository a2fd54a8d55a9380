/*
 * Shows the user's courses: a search field and filters, the course last viewed under "Continuar
 * viendo", the total count and the paged list of course cards. The list asks CoursesViewModel for
 * the next page when it nears its end, and an empty result shows EmptyCoursesScreen, whose button
 * goes to onSeeAllCourses.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.utils.daysUntil
import com.norlaria.base.ui.white
import com.norlaria.components.bussinescomponents.course_cards.DeadlineStatus
import com.norlaria.components.bussinescomponents.course_cards.MyCourseCardView
import com.norlaria.components.molecules.NorlariaDropDownButton
import com.norlaria.components.molecules.NorlariaSearchTextField
import com.norlaria.courses.impl.viewmodel.CoursesViewModel
import com.norlaria.courses.impl.viewmodel.model.FilterOptionCourse
import com.norlaria.courses.impl.viewmodel.model.MyCourseItem
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.androidx.compose.getViewModel
import java.util.Date

/**
 * Every value shown is collected from CoursesViewModel as state, so the screen recomposes whenever
 * the view model emits. User actions flow back only through view model setters, and the composable
 * itself keeps only the scroll position.
 */
@Composable
internal fun MyCoursesScreen(
    viewModel: CoursesViewModel = getViewModel(),
    onSeeAllCourses: () -> Unit
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // collectAsState keeps the composition subscribed to each StateFlow, so each emission
    // recomposes the places that read that value.
    val courses by viewModel.courses.collectAsState()
    val courseInProgress by viewModel.courseInProgress.collectAsState()
    val totalCourses by viewModel.totalCourses.collectAsState()
    val isB2B by viewModel.isB2b.collectAsState()
    val selectedState by viewModel.selectedStateCourse.collectAsState()
    val selectedEnrollment by viewModel.selectedTypeEnrollments.collectAsState()
    val selectedTypeCourse by viewModel.selectedTypeCourses.collectAsState()
    val isExpiredSelected by viewModel.isExpiredSelected.collectAsState()
    // These two stay State objects instead of delegated values. LoadMoreCollector is created once
    // inside the effect below, and this way it reads .value at each check rather than a value
    // frozen at launch.
    val isLoadingState = viewModel.loading.collectAsState()
    val isLoadingMoreState = viewModel.loadingNextPage.collectAsState()

    // The B2B flag and the last viewed course are read again each time the screen resumes.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner: a new owner disposes this effect and registers a fresh observer.
    // ON_RESUME also fires on the first resume, so the first display loads the user info and the
    // last viewed course too.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.getUserInfo()
                viewModel.getCourseLastViewed()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The block must end in a DisposableEffectResult; ObserverDisposer supplies it, and it
        // runs when the screen leaves composition or the key changes.
        ObserverDisposer(lifecycleOwner, observer)
    }

    // Each change of the near-end check is handed to LoadMoreCollector, which requests the next page.
    LaunchedEffect(listState) {
        // listState is remembered, so this effect starts once and keeps collecting across
        // recompositions. distinctUntilChanged drops repeats: e.g. true, true, false reaches the
        // collector as true then false.
        snapshotFlow(NearLastItemCheck(listState))
            .distinctUntilChanged()
            .collect(LoadMoreCollector(viewModel, isLoadingMoreState, isLoadingState))
    }

    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxSize()
            .background(dark),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Reads and writes the view model's mutable state directly, so the view model owns the
        // query and each keystroke lands there.
        item {
            NorlariaSearchTextField(
                text = viewModel.mutableStateSearchText.value,
                onTextChanged = { viewModel.mutableStateSearchText.value = it },
                placeholder = "Buscar cursos"
            )
        }
        // Each dropdown shows the selection collected from the view model and reports picks
        // through its setter; the selection is not stored in the screen.
        item {
            NorlariaDropDownButton(
                options = FilterOptionCourse.states,
                selected = selectedState,
                onSelected = { viewModel.setSelectedStateCourse(it) },
                label = FilterOptionName
            )
        }
        item {
            NorlariaDropDownButton(
                options = FilterOptionCourse.enrollments,
                selected = selectedEnrollment,
                onSelected = { viewModel.setSelectedTypeEnrollments(it) },
                label = FilterOptionName2
            )
        }
        item {
            NorlariaDropDownButton(
                options = FilterOptionCourse.typeCourses,
                selected = selectedTypeCourse,
                onSelected = { viewModel.setSelectedTypeCourses(it) },
                label = FilterOptionName3
            )
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = isExpiredSelected,
                    onCheckedChange = { viewModel.setExpiredSelected(it) }
                )
                Text(text = "Ver cursos vencidos", color = white, style = MaterialTheme.typography.body2)
            }
        }
        // The heading and the card are added only when a course in progress exists; null leaves
        // both out.
        courseInProgress?.let { course ->
            item {
                Text(
                    text = "Continuar viendo",
                    color = white,
                    style = MaterialTheme.typography.h3
                )
            }
            // CourseItemContent returns a function that takes the item scope, called here with
            // this.
            item { CourseItemContent(course, isB2B, context)(this) }
        }
        item { CoursesCountHeader(totalCourses)(this) }
        // ItemKeyAt receives the id selector and the list. LazyColumn requires unique keys, so two
        // courses yielding the same key throw, while stable keys keep the scroll position as pages
        // are appended.
        items(
            count = courses.size,
            key = ItemKeyAt({ it.id }, courses),
            contentType = ItemContentTypeAt(NoContentType, courses)
        ) { index ->
            ItemContent(courses, isB2B, context)(this, index)
        }
        // Waits for loading to end so the empty message does not flash during the first fetch. An
        // empty list while loading shows only the loader.
        if (courses.isEmpty() && !isLoadingState.value) {
            item { EmptyCoursesItem(onSeeAllCourses)(this) }
        }
        // One loader at the end serves both the first load and the next page; e.g. with 20 cards
        // shown, it appears below the 20th.
        if (isLoadingState.value || isLoadingMoreState.value) {
            item { NorlariaLoader() }
        }
    }
}

/**
 * Card of one of the user's courses. The course in progress is drawn highlighted; the deadline is
 * shown as a warning once less than 28 days are left.
 */
@Composable
internal fun MyCourseItemCardView(
    course: MyCourseItem,
    isInProgress: Boolean = false,
    onClickCard: () -> Unit,
    onClickCertificate: () -> Unit,
    isB2B: Boolean
) {
    // Null when the enrollment has no expiry date, which yields Info below.
    val daysLeft = course.enrollment.expireDate?.let { Date().daysUntil(it) }
    // Any day count below 28, zero included, gives Warning: e.g. 27 gives Warning and 28 gives
    // Info. needTakeExam is true only when the enrollment is complete and an exam is pending, and
    // certificateUrl is null without a certificate.
    MyCourseCardView(
        imageUrl = course.image,
        title = course.name,
        tags = course.generateTags(isB2B),
        progress = course.enrollment.progress.toFloat(),
        deadline = course.deadLineDate,
        daysLeftText = course.daysLeftDescription,
        deadlineStatus = if (daysLeft != null && daysLeft < 28) DeadlineStatus.Warning else DeadlineStatus.Info,
        isHighlighted = isInProgress,
        onContinue = onClickCard,
        certificateUrl = course.enrollment.certificate?.viewer,
        openCertified = onClickCertificate,
        isComplete = course.enrollment.isComplete,
        needTakeExam = course.enrollment.isComplete && course.pendingExam,
        isExpired = course.isExpired
    )
}
