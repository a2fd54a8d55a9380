/*
 * Shows the trivia finish screen in the app theme. When that screen's callback fires, it opens the
 * results activity and closes itself.
 */
package com.norlaria.trivia.impl.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.LocalContext
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.impl.ui.screen.TriviaFinishScreen

class TriviaFinishActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            NorlariaTheme {
                // The context comes from the composition, so the intent can be built inside the
                // composable callback.
                val context = LocalContext.current
                TriviaFinishScreen {
                    val intent = Intent(context, TriviaResultsActivity::class.java)
                    context.startActivity(intent)
                    // Finishing after starting results takes this screen off the back stack, so
                    // Back from results does not return here.
                    finish()
                }
            }
        }
    }
}
