/*
 * Shows SearchCloudCoursesScreen as Compose content wrapped in NorlariaTheme. Callers open it
 * through the companion start function, which builds an explicit intent naming this activity.
 */
package com.norlaria.search.impl.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.search.impl.ui.screens.SearchCloudCoursesScreen

class SearchCloudCourseActivity: ComponentActivity() {
    companion object {
        /**
         * Puts no extras on the intent, so the screen opens with no arguments from the caller.
         */
        fun start(context: Context) {
            val intent = Intent(context, SearchCloudCourseActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NorlariaTheme {
                SearchCloudCoursesScreen()
            }
        }
    }
}
