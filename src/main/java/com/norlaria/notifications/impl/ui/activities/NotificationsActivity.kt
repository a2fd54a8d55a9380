/*
 * Shows the notifications screen and closes when the user picks trivias or ranking, handing the
 * caller RESULT_OK with a "goTo" extra naming that choice.
 */
package com.norlaria.notifications.impl.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.notifications.impl.ui.screen.NotificationsScreen

class NotificationsActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            NorlariaTheme {
                // Each callback calls setResult before finish() so the result reaches the starting
                // activity; leaving any other way returns the default RESULT_CANCELED with no
                // "goTo" extra.
                NotificationsScreen(
                    goToTrivias = {
                        val intent = Intent()
                        intent.putExtra("goTo", "trivias")
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    },
                    goToRanking = {
                        val intent = Intent()
                        intent.putExtra("goTo", "ranking")
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    },
                )
            }
        }
    }
}
