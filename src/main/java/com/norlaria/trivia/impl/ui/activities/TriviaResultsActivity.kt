/*
 * Hosts the trivia results screen inside the app theme.
 */
package com.norlaria.trivia.impl.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.impl.ui.screen.TriviaResultsScreen

class TriviaResultsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NorlariaTheme {
                // The screen gets no arguments, and TriviaFinishActivity launches this activity
                // with an empty intent.
                TriviaResultsScreen()
            }
        }
    }
}
