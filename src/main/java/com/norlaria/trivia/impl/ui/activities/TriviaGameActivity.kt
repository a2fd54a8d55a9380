/*
 * Hosts the trivia game screen in the app theme, with the window set to resize when the soft
 * keyboard appears.
 */
package com.norlaria.trivia.impl.ui.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.impl.ui.game.TriviaGameScreen

class TriviaGameActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resizing keeps content above the keyboard instead of letting it cover the lower part of
        // the screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setContent {
            NorlariaTheme {
                TriviaGameScreen()
            }
        }
    }
}
