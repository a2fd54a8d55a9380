/*
 * Builds the course search screen in Jetpack Compose. A search field sits on top. Below it the
 * screen shows either a home list of recommended searches and fixed featured cards, or a list of
 * categories fetched through SearchCoursesViewModel. Remembered local state decides which one
 * appears: tapping a recommended row sets a view flag and the row's label, then asks the view
 * model to fetch. The LiveData results are observed as state and handed to
 * ObserveCategoriesCourses or ObserveCategoriesSpecializations. Those two map each result state to
 * the shared loader flag and to category rows, and each row passes its category name to a
 * Koin-provided FeatureActivityLoader and starts it.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.R
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.black
import com.norlaria.base.ui.components.NorlariaCard
import com.norlaria.base.ui.components.NorlariaCategoriesListRow
import com.norlaria.base.ui.components.NorlariaIcon
import com.norlaria.base.ui.components.NorlariaInputSearch
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.components.NorlariaSecondaryText
import com.norlaria.base.ui.components.NorlariaText
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.gray3_200
import com.norlaria.base.ui.loader.FeatureActivityLoader
import com.norlaria.base.ui.primary
import com.norlaria.base.ui.white
import com.norlaria.courses.impl.ui.activities.SearchCategoriesDetailActivity
import com.norlaria.courses.impl.viewmodel.SearchCoursesViewModel
import com.norlaria.courses.impl.viewmodel.model.CategoryModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.androidx.compose.inject
import org.koin.core.qualifier.named

/**
 * Recommended-search entries as label-to-drawable pairs. The label is both the text shown and the
 * key the click handler compares against CoursesType values, so a label equal to none of them
 * gives a row whose tap does nothing. Reordering the pairs only changes display order.
 */
internal val list = listOf(
    "Cursos" to R.drawable.ic_course,
    "Especializaciones" to R.drawable.ic_specialization,
    "Cursos gratis" to R.drawable.ic_free_courses
)

/**
 * Screen root. The view model defaults to the Koin instance from getViewModel, so callers normally
 * pass nothing.
 */
@Composable
fun SearchCoursesScreen(
    model: SearchCoursesViewModel = getViewModel()
) {
    // Captured during composition because the search and click callbacks are not composable and
    // cannot read LocalContext themselves.
    val context = LocalContext.current
    // Resolved through the Koin property delegate under this qualifier, so the lookup happens on
    // first access inside the search callback rather than here.
    val searchActivityLoader: FeatureActivityLoader by inject(named("SEARCH_COURSES_ACTIVITY"))
    // True switches the area under the search field from the home list to a category list. Only
    // the recommended-row taps set it, and only the back icon in the category headers clears it.
    val showCategories = remember { mutableStateOf(false) }
    // Label of the last tapped recommended row. It stays empty until the first tap and is read
    // only while showCategories is true, to pick which category composable runs.
    val showCategoriesList = remember { mutableStateOf("") }
    // Loader flag held here but written by the category composables as their result state changes.
    // The screen reads it to decide whether NorlariaLoader is emitted.
    val isLoading = remember { mutableStateOf(false) }

    // observeAsState yields null until the LiveData first emits, and the category composables
    // leave isLoading untouched for null. Both LiveData values are observed on every composition,
    // even when their list is not on screen.
    val courses by model.getCategoriesCourses.observeAsState()
    val specializations by model.getCategoriesSpecializations.observeAsState()

    // The content ignores the padding values the scaffold passes in. It emits the main Column and
    // then the loader, which appears only while isLoading is true.
    Scaffold(modifier = Modifier.fillMaxSize()) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(dark),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Input Search
            NorlariaInputSearch(
                modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
                placeholder = "Cursos, temas, profesores",
                // Not editable: the field is a button whose tap opens the course search
                enabled = false,
                onValue = remember { mutableStateOf("") },
                onValueChange = {}
            ) {
                // The search callback starts the loader's intent with no extras, unlike the
                // category rows further down.
                context.startActivity(searchActivityLoader.getIntent(context))
            }

            // Chooses between the category view and the home list; the search field above stays in
            // place in both cases.
            if (showCategories.value) {
                // Compares the stored label with the CoursesType values. If it matches neither, no
                // branch runs and nothing is drawn under the search field.
                when (showCategoriesList.value) {
                    CoursesType.Courses.value -> {
                        // Passes the state holders themselves, not their values, so the child can
                        // write isLoading and clear showCategories from its back icon.
                        ObserveCategoriesCourses(courses, showCategories, isLoading)
                    }

                    CoursesType.Specializations.value -> {
                        ObserveCategoriesSpecializations(
                            specializations,
                            showCategories,
                            isLoading
                        )
                    }
                }
            } else {
                // Home content: a lazy list made of a heading, the recommended rows and three
                // fixed featured cards, separated by spacers.
                LazyColumn(modifier = Modifier.padding(top = 8.dp)) {
                    item {
                        NorlariaSecondaryText(
                            text = "Busquedas recomendadas",
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier.padding(horizontal = 20.dp)
                        )
                    }

                    // An 8dp gap between the heading and the recommended rows.
                    item { Spacer(modifier = Modifier.height(8.dp)) }

                    item {
                        Column(
                            modifier = Modifier.padding(horizontal = 8.dp)
                        ) {
                            // All recommended rows share a single lazy item, so they are composed
                            // together rather than as one lazy item per row.
                            list.forEach { item ->
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .clickable {
                                            // Each branch that opens a category list sets the flag
                                            // and the label before calling the view model. The
                                            // next composition therefore already routes to the
                                            // matching observer, which renders whatever state its
                                            // LiveData currently holds.
                                            when (item.first) {

                                                CoursesType.Courses.value -> {
                                                    showCategories.value = true
                                                    showCategoriesList.value = item.first
                                                    // Starts a fetch on every tap, even if categories
                                                    // were loaded before. The result reaches the screen
                                                    // through the getCategoriesCourses LiveData observed
                                                    // above, not through a return value.
                                                    model.getCategoriesCourses()
                                                }

                                                CoursesType.FreeCourses.value -> {
                                                    SearchCategoriesDetailActivity.startActivity(
                                                        context,
                                                        "Cursos gratis",
                                                        false,
                                                        "",
                                                        true
                                                    )
                                                }

                                                CoursesType.Specializations.value -> {
                                                    showCategories.value = true
                                                    showCategoriesList.value = item.first
                                                    // Same sequence as the courses branch, but it feeds
                                                    // the getCategoriesSpecializations LiveData.
                                                    model.getCategoriesSpecializations()
                                                }
                                            }
                                        }
                                ) {
                                    // The icon has 16dp padding on every side, which sets the row
                                    // height and the gap before the label.
                                    NorlariaIcon(item.second, modifier = Modifier.padding(16.dp))
                                    NorlariaText(text = item.first)
                                }
                            }
                        }
                    }

                    // Separates the recommended rows from the "Explorar categorías" heading.
                    item { Spacer(modifier = Modifier.height(12.dp)) }

                    item {
                        NorlariaSecondaryText(
                            text = "Explorar categorías",
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier.padding(horizontal = 20.dp)
                        )
                    }

                    // Together with the next spacer, this leaves 8 + 24 = 32dp between the heading
                    // and the first card.
                    item { Spacer(modifier = Modifier.height(8.dp)) }

                    item { Spacer(modifier = Modifier.height(24.dp)) }

                    item {
                        // Fixed featured card. Padding is applied before clip, so the 16dp rounded
                        // corners are cut on the inset card area and the 12dp side margins stay
                        // outside the clipped shape.
                        NorlariaCard(
                            fillMax = true,
                            padding = 20.dp,
                            margin = 0.dp,
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 16.dp,
                                        bottomEnd = 16.dp
                                    )
                                ),
                            onClick = {

                            },
                            backgroundColor = white
                        ) {
                            // The title, the type and hours line, and the tag are stacked in the
                            // card, with an 8dp and then a 16dp spacer between them.
                            NorlariaSecondaryText(
                                text = "La adopción de la IA en los negocios será el mayor reto del futuro",
                                fontWeight = FontWeight.SemiBold,
                                color = black,
                                textAlign = TextAlign.Start,
                                textArrangement = Arrangement.Top
                            )

                            Spacer(modifier = Modifier.height(8.dp))

                            // The secondary line uses gray3_200 so it reads below the black title
                            // and tag.
                            NorlariaSecondaryText(
                                text = "Curso • 30 hrs",
                                fontWeight = FontWeight.Normal,
                                color = gray3_200,
                                textAlign = TextAlign.Start,
                                textArrangement = Arrangement.Top
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            // The tag is the only text here with an explicit 14sp size; the other
                            // two texts take the size set by their components.
                            NorlariaText(
                                text = "IA para emprendedores",
                                fontWeight = FontWeight.Normal,
                                color = black,
                                textAlign = TextAlign.Start,
                                textArrangement = Arrangement.Top,
                                textSize = 14.sp
                            )
                        }
                    }

                    item { Spacer(modifier = Modifier.height(12.dp)) }

                    item {
                        // Same layout as the first card; only the title and the type and hours
                        // line differ.
                        NorlariaCard(
                            fillMax = true,
                            padding = 20.dp,
                            margin = 0.dp,
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 16.dp,
                                        bottomEnd = 16.dp
                                    )
                                ),
                            onClick = {

                            },
                            backgroundColor = white
                        ) {
                            NorlariaSecondaryText(
                                text = "Deep Learning: Curso de Inteligencia Artificial",
                                fontWeight = FontWeight.SemiBold,
                                color = black,
                                textAlign = TextAlign.Start,
                                textArrangement = Arrangement.Top
                            )

                            Spacer(modifier = Modifier.height(8.dp))

                            NorlariaSecondaryText(
                                text = "Especialización • 38 hrs",
                                fontWeight = FontWeight.Normal,
                                color = gray3_200,
                                textAlign = TextAlign.Start,
                                textArrangement = Arrangement.Top
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            NorlariaText(
                                text = "IA para emprendedores",
                                fontWeight = FontWeight.Normal,
                                color = black,
                                textAlign = TextAlign.Start,
                                textArrangement = Arrangement.Top,
                                textSize = 14.sp
                            )
                        }
                    }

                    item { Spacer(modifier = Modifier.height(12.dp)) }

                    item {
                        // Third fixed card with the same layout; its type and hours line matches
                        // the second card.
                        NorlariaCard(
                            fillMax = true,
                            padding = 20.dp,
                            margin = 0.dp,
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp,
                                        bottomStart = 16.dp,
                                        bottomEnd = 16.dp
                                    )
                                ),
                            onClick = {

                            },
                            backgroundColor = white
                        ) {
                            NorlariaSecondaryText(
                                text = "Ciencia de Datos: The Data Science Course",
                                fontWeight = FontWeight.SemiBold,
                                color = black,
                                textAlign = TextAlign.Start,
                                textArrangement = Arrangement.Top
                            )

                            Spacer(modifier = Modifier.height(8.dp))

                            NorlariaSecondaryText(
                                text = "Especialización • 38 hrs",
                                fontWeight = FontWeight.Normal,
                                color = gray3_200,
                                textAlign = TextAlign.Start,
                                textArrangement = Arrangement.Top
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            NorlariaText(
                                text = "IA para emprendedores",
                                fontWeight = FontWeight.Normal,
                                color = black,
                                textAlign = TextAlign.Start,
                                textArrangement = Arrangement.Top,
                                textSize = 14.sp
                            )
                        }
                    }

                    // A trailing 12dp after the last card, matching the gaps between the cards.
                    item { Spacer(modifier = Modifier.height(12.dp)) }
                }
            }
        }

        // Verificamos el estado de la data
        if (isLoading.value) NorlariaLoader(size = 20.dp)
    }
}

/**
 * Turns the courses category state into UI and loader updates. Loading sets isLoading and draws
 * nothing. Success clears it and draws a header plus one row per category. Error clears it and
 * draws only the back icon. Null falls to the else branch and leaves isLoading as it was. The flag is written
 * during composition, so the parent recomposes with the new loader visibility.
 */
@Composable
fun ObserveCategoriesCourses(
    state: ResultViewState<List<CategoryModel>>?,
    showCategoriesResult: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {
    when (state) {
        is ResultViewState.Loading -> {
            isLoading.value = true
        }

        is ResultViewState.Success -> {
            // Read inside this composable branch so the row click lambdas below can use it.
            val context = LocalContext.current
            isLoading.value = false
            // The header and the category rows share one lazy list, so the header scrolls away
            // with the rows.
            LazyColumn(modifier = Modifier.padding(top = 12.dp)) {
                // Header
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Tapping this icon sets the parent's showCategories to false, which
                            // returns to the home list. The stored label and the observed state
                            // are left as they are, so reopening renders from the last observed
                            // state first.
                            NorlariaIcon(
                                iconId = R.drawable.ic_search,
                                modifier = Modifier.padding(12.dp),
                                onClick = {
                                    showCategoriesResult.value = false
                                }
                            )
                            // The title names the list type; it is the only text that differs from
                            // the specializations header.
                            NorlariaText(
                                text = "Explorar cursos",
                                fontWeight = FontWeight.Medium
                            )
                        }
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.padding(horizontal = 4.dp)
                        ) {
                            NorlariaIcon(
                                iconId = R.drawable.ic_more,
                                modifier = Modifier.padding(16.dp),
                                color = primary
                            )
                        }
                    }
                }
                // List
                items(state.data) { item ->
                    val searchActivityLoader =
                        get<FeatureActivityLoader>(named("SEARCH_COURSES_ACTIVITY"))
                    // Each row is labelled with the category name. The loader is fetched with Koin's
                    // get under the same qualifier the screen injects. On tap its intent is started
                    // with a "category" extra, for example "category" to "Marketing".
                    NorlariaCategoriesListRow(
                        text = AnnotatedString(item.name),
                        hasPadding = false
                    ) {
                        context.startActivity(
                            searchActivityLoader.getIntent(context).putExtra("category", item.name)
                        )
                    }
                }
            }
        }

        is ResultViewState.Error -> {
            // An error hides the loader. This branch draws only the back icon, with no title or
            // list, so the home list can still be reached.
            isLoading.value = false
            NorlariaIcon(
                iconId = R.drawable.ic_search,
                modifier = Modifier.padding(12.dp),
                onClick = {
                    showCategoriesResult.value = false
                }
            )
        }

        else -> {}
    }
}

/**
 * Same state handling as ObserveCategoriesCourses, fed by the specializations LiveData. Only the
 * header title differs.
 */
@Composable
fun ObserveCategoriesSpecializations(
    state: ResultViewState<List<CategoryModel>>?,
    showCategoriesResult: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {
    when (state) {
        is ResultViewState.Loading -> {
            // Raising the flag here makes the parent draw NorlariaLoader until a Success or Error
            // state arrives.
            isLoading.value = true
        }

        is ResultViewState.Success -> {
            // Read here so the row click lambdas can pass it to the loader.
            val context = LocalContext.current
            isLoading.value = false
            LazyColumn(modifier = Modifier.padding(top = 12.dp)) {
                // Header
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Same back behaviour as the courses header: it clears only the
                            // parent's showCategories.
                            NorlariaIcon(
                                iconId = R.drawable.ic_search,
                                modifier = Modifier.padding(12.dp),
                                onClick = {
                                    showCategoriesResult.value = false
                                }
                            )
                            // Header title for this list type.
                            NorlariaText(
                                text = "Explorar especializaciones",
                                fontWeight = FontWeight.Medium
                            )
                        }
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.padding(horizontal = 4.dp)
                        ) {
                            NorlariaIcon(
                                iconId = R.drawable.ic_more,
                                modifier = Modifier.padding(16.dp),
                                color = primary
                            )
                        }
                    }
                }

                // List
                items(state.data) { item ->
                    val searchActivityLoader =
                        get<FeatureActivityLoader>(named("SEARCH_COURSES_ACTIVITY"))
                    // Same row behaviour as the courses list: the category name goes into the
                    // "category" extra of the loader's intent, which is then started.
                    NorlariaCategoriesListRow(
                        text = AnnotatedString(item.name),
                        hasPadding = false
                    ) {
                        context.startActivity(
                            searchActivityLoader.getIntent(context).putExtra("category", item.name)
                        )
                    }
                }
            }
        }

        is ResultViewState.Error -> {
            // Hides the loader and draws only the back icon, as in the courses variant.
            isLoading.value = false
            NorlariaIcon(
                iconId = R.drawable.ic_search,
                modifier = Modifier.padding(12.dp),
                onClick = {
                    showCategoriesResult.value = false
                }
            )
        }

        else -> {}
    }
}
