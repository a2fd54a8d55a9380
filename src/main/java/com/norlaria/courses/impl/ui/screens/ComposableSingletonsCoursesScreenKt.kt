/*
 * Stores composable content blocks as shared values: a course search screen, a zero-thickness tab
 * divider and a full courses layout. lambda-5 builds two titled tabs from lambda-3 and lambda-4
 * and passes them to CoursesContentScreen. lambda-6 wraps that layout in a Surface.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Surface
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.model.TabRowItem

object `ComposableSingletons$CoursesScreenKt` {
  internal val `lambda-1`: @Composable () -> Unit = @Composable {
    SearchCoursesScreen()
  }


  internal val `lambda-2`: @Composable () -> Unit = @Composable {
    // Zero thickness keeps the divider slot filled while drawing no visible line.
    TabRowDefaults.Divider(thickness = 0.dp)
  }


  internal val `lambda-3`: @Composable () -> Unit = @Composable {
    MyContentScreen(onSeeAllSpecializations = {})
  }


  internal val `lambda-4`: @Composable () -> Unit = @Composable {
    SearchCoursesScreen()
  }


  internal val `lambda-5`: @Composable () -> Unit = @Composable {
    val topBarItems = listOf<TabRowItem>(
    	TabRowItem(
    		
    		"Mi contenido",
    		`lambda-3`
    	),
    	TabRowItem(
    		
    		"Buscar cursos",
    		`lambda-4`
    	),
    )
    // The pager's page count is read from topBarItems, so the two tabs give two pages and the
    // pages stay in step with the tabs. Tab clicks do nothing here.
    CoursesContentScreen(
    	pagerState = rememberPagerState(pageCount = {
      		topBarItems.size
    	}),
    	topBarItems = topBarItems,
    	onTabIndexClicked = {}
    )
  }


  internal val `lambda-6`: @Composable () -> Unit = @Composable {
    Surface(content = `lambda-5`)
  }

}
