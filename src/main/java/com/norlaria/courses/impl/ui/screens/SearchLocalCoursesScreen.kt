/*
 * Composable search screen that filters either a course list or a specialization list by
 * case-insensitive name matching on text typed into a top search bar. The typed text lives in
 * remembered state. A DisposableEffect keyed on that text recomputes the filtered list each time
 * it changes and clears both lists when the effect is disposed. When no courses are passed, the
 * screen filters specializations instead. A back button finishes the hosting Activity.
 */
package com.norlaria.courses.impl.ui.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norlaria.base.ui.dark
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel

@Composable
fun SearchLocalCoursesScreen(
    coursesList: List<CourseModel>,
    specializationList: List<SpecializationModel>
) {

    // The as? cast yields null when the context is not an Activity, and the back button then does
    // nothing.
    val activity = LocalContext.current as? Activity
    val context = LocalContext.current
    val searchText = remember {
        mutableStateOf("")
    }
    var filteredCoursesList by remember {
        mutableStateOf(listOf<CourseModel>())
    }
    var filteredSpecializationList by remember {
        mutableStateOf(listOf<SpecializationModel>())
    }

    // Filtering starts once at least three characters have been typed
    DisposableEffect(key1 = searchText.value) {
        // Each run filters only one list. An empty coursesList switches the screen to
        // specialization mode, so when both lists are non-empty, specializations are never
        // filtered.
        if(coursesList.isEmpty()){
            // For example, typing "an" gives an empty result, while "and" matches a name like
            // "Android" because contains is called with ignoreCase set to true.
            filteredSpecializationList = if (searchText.value.length >= 3){
                specializationList.filter { specialization ->
                    specialization.name.contains(searchText.value, true)
                }
            } else {
                listOf()
            }
        } else {
            filteredCoursesList = if (searchText.value.length >= 3){
                coursesList.filter { courseModel ->
                    courseModel.name.contains(searchText.value, true)
                }
            } else {
                listOf()
            }
        }
        // This runs when the key changes, before the effect runs again, and also on leaving
        // composition. Both lists are therefore reset before the new result is assigned.
        onDispose {
            filteredCoursesList = listOf()
            filteredSpecializationList = listOf()
        }
    }


    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { paddings ->

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(color = dark)
                .padding(paddings)
        ) {
            val searchBar = createRef()
            Row(
                modifier = Modifier.constrainAs(searchBar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the row between the parent's start and end, so
                    // the weighted TextField takes whatever width the icon leaves.
                    width = Dimension.fillToConstraints
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { activity?.finish() }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
                TextField(
                    value = searchText.value,
                    onValueChange = { searchText.value = it },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
