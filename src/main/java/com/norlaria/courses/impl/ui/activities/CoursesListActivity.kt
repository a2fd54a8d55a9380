/*
 * Shows a titled list of courses passed in through the launching intent. start packs the title and
 * the course list, as an array, into intent extras. onCreate reads them back and renders
 * CoursesListScreen inside NorlariaTheme.
 */
package com.norlaria.courses.impl.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.courses.impl.ui.screens.CoursesListScreen
import com.norlaria.courses.impl.viewmodel.model.CourseModel

class CoursesListActivity : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      NorlariaTheme {
        // The array comes back as Parcelables, so filterIsInstance recovers the CourseModel items
        // and drops any others. A missing title or list becomes an empty string or empty list.
        CoursesListScreen(
            title = intent?.extras?.getString(EXTRA_TITLE).orEmpty(),
            courseList = intent?.extras?.getParcelableArray(EXTRA_COURSES_LIST)
              ?.filterIsInstance<CourseModel>().orEmpty(),
        )
      }
    }
  }

  companion object {
    const val EXTRA_TITLE = "EXTRA_TITLE"
    const val EXTRA_COURSES_LIST = "EXTRA_COURSES_LIST"

    fun start(
      context: Context,
      title: String,
      coursesList: List<CourseModel>?,
    ) {
      val intent = Intent(context, CoursesListActivity::class.java)
      intent.putExtra(EXTRA_TITLE, title)
      // A null list stores a null extra, which onCreate then reads as an empty list.
      intent.putExtra(EXTRA_COURSES_LIST, coursesList?.toTypedArray())
      context.startActivity(intent)
    }
  }
}
