/*
 * Holds two composable blocks that show MyCoursesScreen and MySpecializationsScreen, with their
 * see-all callbacks set to do nothing.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.runtime.Composable

object `ComposableSingletons$MyContentScreenKt` {
  internal val `lambda-1`: @Composable () -> Unit = @Composable {
    MyCoursesScreen(onSeeAllCourses = {})
  }


  internal val `lambda-2`: @Composable () -> Unit = @Composable {
    MySpecializationsScreen(onSeeAllSpecializations = {})
  }

}
