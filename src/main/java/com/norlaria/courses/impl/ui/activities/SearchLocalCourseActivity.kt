/*
 * Opens a Compose search screen over course and specialization lists passed in as one parcelable
 * array extra. start turns each list into an array under EXTRA_COURSES_LIST, and onCreate reads
 * that array back twice, filtering it by element type; when the extra is absent, both lists come
 * out empty.
 */
package com.norlaria.courses.impl.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.courses.impl.ui.screens.SearchLocalCoursesScreen
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel

class SearchLocalCourseActivity : ComponentActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContent {
			NorlariaTheme {
				// Both lists share one extra; each is picked out by element type
				val coursesList = intent?.extras
					?.getParcelableArray(EXTRA_COURSES_LIST)
					?.filterIsInstance<CourseModel>().orEmpty()

				val specializationsList = intent?.extras
					?.getParcelableArray(EXTRA_COURSES_LIST)
					?.filterIsInstance<SpecializationModel>().orEmpty()

				SearchLocalCoursesScreen(coursesList, specializationsList)
			}
		}
	}

	companion object {
		const val EXTRA_COURSES_LIST = "EXTRA_COURSES_LIST"

		/**
		 * A null list adds no extra, so calling start with neither list opens the screen with two
		 * empty lists.
		 */
		fun start(context: Context, coursesList: List<CourseModel>? = null, specializationList: List<SpecializationModel>? = null) {
			val intent = Intent(context, SearchLocalCourseActivity::class.java)
			// When both lists are given, they are stored together in one array under the same key.
			val models: List<Parcelable>? = if (coursesList == null && specializationList == null) null
				else coursesList.orEmpty() + specializationList.orEmpty()
			models?.let { intent.putExtra(EXTRA_COURSES_LIST, it.toTypedArray()) }
			context.startActivity(intent)
		}
	}

}
