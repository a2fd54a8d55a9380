/*
 * Provides the online course search screen. Typed text lives in a remembered state that is shared
 * with NorlariaInputSearch. Once the text reaches three characters it is sent to
 * SearchViewModel.searchCourses. The view model's resultCourses LiveData is observed, and
 * ObserverCoursesResult turns its state into either a loader or SearchCloudCoursesContentScreen.
 * That content screen narrows the results with the selected tag chips and lists cards that open
 * the course or specialization landing page.
 */
package com.norlaria.search.impl.ui.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.business.ProductTypesEnum
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.colorsContent
import com.norlaria.base.ui.components.NorlariaInputSearch
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.R
import com.norlaria.search.impl.ui.components.NorlariaItemCardCourseGroup
import com.norlaria.search.impl.ui.components.NorlariaTagCourse
import com.norlaria.search.impl.ui.models.CourseMatchModel
import com.norlaria.search.impl.ui.viewmodels.SearchViewModel
import org.koin.androidx.compose.getViewModel

/**
 * Esta es la pantalla que se muestra al usar la version online
 * del buscador.
 */
@Composable
fun SearchCloudCoursesScreen(
    viewModel: SearchViewModel = getViewModel()
) {
    // The safe cast gives null when the context is not an Activity, and in that case the back
    // arrow does nothing when tapped.
    val activity = LocalContext.current as? Activity?

    val interactionSource = remember { MutableInteractionSource() }
    // Focus comes from the same interaction source handed to NorlariaInputSearch, so the back and
    // clear icons appear only while the field is focused.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The state object itself, not just its text, is passed to the input, and its value also keys
    // the search effect below.
    val searchValue = remember { mutableStateOf("") }
    // observeAsState yields null until the LiveData first emits, and ObserverCoursesResult draws
    // nothing for null.
    var resultsViewState = viewModel.resultCourses.observeAsState()

    // Keyed on the text, the effect reruns on every change, so typing "kot" then "kotl" issues two
    // searches. Text shorter than three characters issues no call, so the last results stay on
    // screen.
    DisposableEffect(searchValue.value) {
        // La busqueda solo se lanza a partir de 3 caracteres
        if (searchValue.value.length >= 3) {
            viewModel.searchCourses(text = searchValue.value)
        }

        // Nothing is started that needs stopping, so disposal is empty.
        onDispose {
        }
    }

    // The scaffold's inner padding is applied to the column so content is not drawn under its
    // insets.
    Scaffold(
        Modifier
            .fillMaxSize()
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(dark)
                .padding(paddings),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                modifier = Modifier.padding(start = 8.dp, top = 12.dp, end = 20.dp, bottom = 4.dp),
                backgroundColor = dark,
                elevation = 0.dp
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The arrow closes the hosting activity rather than only clearing focus.
                    if (isFocused) {
                        IconButton(
                            onClick = {
                                activity?.finish()
                            }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow_left),
                                contentDescription = "",
                                tint = colorsContent
                            )
                        }
                    }
                    NorlariaInputSearch(
                        modifier = Modifier.padding(start = 4.dp),
                        placeholder = "Buscar en Mis Cursos",
                        trailingIcon = {
                            if (isFocused) {
                                // Clearing sets the text to "", which reruns the effect, but the
                                // length check blocks a search, so earlier results remain.
                                IconButton(
                                    onClick = {
                                        searchValue.value = ""
                                    }
                                ) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_close),
                                        contentDescription = "",
                                        tint = colorsContent
                                    )
                                }
                            }
                        },
                        onValue = searchValue,
                        onValueChange = { value ->
                            searchValue.value = value
                        },
                        interactionSource = interactionSource
                    )
                }
            }
            // Reading value here makes this part recompose on each emission of resultCourses.
            ObserverCoursesResult(resultViewState = resultsViewState.value)
        }
    }
}

/**
 * Maps the result state to UI: Error and null draw nothing, Loading shows the loader, and Success
 * forwards its data, which may itself be null.
 */
@Composable
fun ObserverCoursesResult(resultViewState: ResultViewState<List<CourseMatchModel>?>?) {
    when (resultViewState) {
        is ResultViewState.Error -> {

        }
        is ResultViewState.Loading -> {
            NorlariaLoader()
        }
        is ResultViewState.Success -> {
            SearchCloudCoursesContentScreen(
                results = resultViewState.data
            )
        }
        else -> {}
    }
}

/**
 * Shows the result count, the tag chips and the list of result cards, filtering by the chips the
 * user has selected.
 */
@Composable
fun SearchCloudCoursesContentScreen(
    results: List<CourseMatchModel>?
) {
    // These labels are both chip texts and filter keys matched literally below, so renaming one
    // means changing the matching contains check too.
    val tags = listOf(
        "Cursos",
        "Especializaciones",
        "Gratis",
        "Mayor valor"
    )
    val context = LocalContext.current
    // The selection is remembered only while this composable stays in composition. A Loading state
    // removes it, so each new search starts with no tags selected.
    val selectedItems = remember { mutableStateOf<List<String>>(listOf()) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The filtered list is recomputed from results on every recomposition and is never stored.
        var filteredItems : List<CourseMatchModel>? = results

        // "Cursos" wins over "Especializaciones": with both selected, only items whose type equals
        // the course id are shown.
        if (selectedItems.value.contains("Cursos")) {
            filteredItems = results?.filter { it.type == ProductTypesEnum.TYPE_COURSE.id }
        } else if (selectedItems.value.contains("Especializaciones")) {
            filteredItems = results?.filter { it.type == ProductTypesEnum.TYPE_SPECIALIZATION.id }
        }

        // orZero turns a null list into "0 resultados".
        Text(
            text = "${filteredItems?.size.orZero()} resultados",
            color = colorMid,
            fontSize = 11.sp,
            style = MaterialTheme.typography.caption
        )
        // The chip row is shown only when the filtered list is non-null and non-empty.
        if (filteredItems?.isNotEmpty().orFalse()) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                contentPadding = PaddingValues(horizontal = 20.dp)
            ) {
                items(
                    count = tags.size,
                    itemContent = { index ->
                        val tag = tags[index]
                        NorlariaTagCourse(
                            tagText = tag,
                            selected = selectedItems.value.contains(tag),
                            onClick = {
                                if (selectedItems.value.contains(tag)) {
                                    // Building a new list with minus or plus gives the state a new
                                    // value so the chips recompose. The contains check keeps a tag
                                    // from being added twice.
                                    selectedItems.value = selectedItems.value - tag
                                } else {
                                    selectedItems.value = selectedItems.value + tag
                                }
                            }
                        )
                    }
                )
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // A null list adds no items, leaving the column empty.
            filteredItems?.let { item ->
                items(
                    items = item,
                    itemContent = { model ->
                        val type = model.type
                        NorlariaItemCardCourseGroup(
                            imageUrl = model.image,
                            type =
                            when (type) {
                                // The category label comes from the type id, and unknown ids get
                                // an empty label.
                                ProductTypesEnum.TYPE_COURSE.id -> {
                                    "Curso"
                                }
                                ProductTypesEnum.TYPE_SPECIALIZATION.id -> {
                                    "Especialización"
                                }
                                else -> {
                                    ""
                                }
                            },
                            name = model.name,
                            rating = model.rating,
                            students = "${model.enrolledStudents}",
                            onClick = {
                                if (model.type == ProductTypesEnum.TYPE_COURSE.id) {
                                    // Only the course type goes to the course landing page. Every
                                    // other type, including unknown ones, goes to the
                                    // specialization landing page with the same slug.
                                    NavigationActivity.goToLandingCourse(context = context, slug = model.slug)
                                } else {
                                    NavigationActivity.goToLandingSpecialization(context = context, slug = model.slug)
                                }
                            }
                        )
                    }
                )
            }
        }
    }
}
