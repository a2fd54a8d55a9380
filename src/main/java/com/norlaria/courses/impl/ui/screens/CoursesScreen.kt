/*
 * Shows a two-page courses screen: a custom tab row above a horizontal pager, both driven by one
 * shared PagerState. Page 0 holds the user's own content and page 1 the course search. Tab clicks,
 * a "view all" action and resume events all move that pager. Resume events only write pageIndex,
 * and a LaunchedEffect keyed on it does the scrolling, so the lifecycle observer never touches the
 * pager itself.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.model.TabRowItem
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.white
import com.norlaria.courses.impl.viewmodel.CourseMainViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

/**
 * The default model comes from Koin's getViewModel, so a Koin context must be running whenever no
 * model is passed in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CoursesScreen(
    model: CourseMainViewModel = getViewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The page count is fixed at 2 and must match generalTabRowItems, because the pager indexes
    // that list by page number and a larger count would go past its end.
    val generalPagerState = rememberPagerState(pageCount = { 2 })
    // Index 0 is the content page and index 1 is the search page. Both the guard in onClick and
    // the resume logic rely on that order.
    val generalTabRowItems = listOf(
        TabRowItem(title = "Mi contenido") {
            MyContentScreen(
                onClickStartHere = {
                    coroutineScope.launch {
                        // "View all" on the content page jumps straight to the search page at
                        // index 1.
                        generalPagerState.animateScrollToPage(1)
                    }
                }
            )
        },
        TabRowItem(title = "Buscar cursos") {
            SearchCoursesScreen()
        }
    )
    // Holds the page chosen on resume and starts at 0. The effect below runs again only when this
    // value changes.
    var pageIndex by remember { mutableStateOf(0) }

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // On resume, show the user's content if signed in, otherwise the search tab
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Any non-null result from hasUser counts as signed in. For example, a null result
                // sets pageIndex to 1, and the pager then scrolls to the search tab.
                pageIndex = if (model.hasUser() != null) 0 else 1
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the owner changes or the screen leaves composition stops
        // stale observers from writing pageIndex.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // This also runs on first composition with index 0, so the pager starts on the content page.
    LaunchedEffect(pageIndex) {
        generalPagerState.animateScrollToPage(pageIndex)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        CoursesContentScreen(
            state = generalPagerState,
            list = generalTabRowItems,
            onClick = { index ->
                if (index == 0 && model.hasUser() == null) {
                    NavigationActivity.goToAuthActivity(context)
                } else {
                    coroutineScope.launch {
                        generalPagerState.animateScrollToPage(index)
                    }
                }
            }
        )
        // Swiping changes currentPage directly, and the tab row reads the same value, so the
        // highlight follows swipes without going through pageIndex.
        HorizontalPager(state = generalPagerState, modifier = Modifier.fillMaxSize()) { index ->
            generalTabRowItems[index].screen()
        }
    }
}

/**
 * Draws only the tab row. Selection comes from state.currentPage, and every click is passed to
 * onClick by index, so it never scrolls the pager itself.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CoursesContentScreen(
    state: PagerState,
    list: List<TabRowItem>,
    onClick: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .background(dark)
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The indicator and divider are both invisible. The selected tab is marked only by its
        // primaryMain background, and the other tabs use dark2.
        TabRow(
            selectedTabIndex = state.currentPage,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .background(dark2, RoundedCornerShape(4.dp)),
            backgroundColor = Color.Transparent,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .tabIndicatorOffset(tabPositions[state.currentPage])
                        .padding(horizontal = 20.dp),
                    color = Color.Transparent
                )
            },
            divider = {
                //Nothing
            },
            tabs = {
                list.forEachIndexed { index, item ->
                    Tab(
                        selected = state.currentPage == index,
                        onClick = {
                            onClick(index)
                        },
                        modifier = Modifier
                            .height(26.dp)
                            .background(
                                color = if (state.currentPage == index) primaryMain else dark2,
                                RoundedCornerShape(4.dp)
                            ),
                        text = {
                            Text(
                                text = item.title,
                                color = white,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.body2,
                            )
                        },
                        selectedContentColor = primaryMain,
                        unselectedContentColor = colorMidDisabled
                    )
                }
            }
        )
    }
}

/**
 * Wraps the screen in the app theme and a Surface. It uses the default Koin-provided model.
 */
@Composable
fun CoursesPreview() {
    NorlariaTheme {
        Surface(modifier = Modifier.fillMaxWidth()) {
            CoursesScreen()
        }
    }
}
