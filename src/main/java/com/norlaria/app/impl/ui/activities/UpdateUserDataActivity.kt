/*
 * Shows the form that completes a user's missing name, last name and username, and finishes when
 * the screen reports the data saved.
 */
package com.norlaria.app.impl.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norlaria.app.impl.ui.screens.UpdateUserDataScreen
import com.norlaria.base.ui.components.NorlariaTheme

class UpdateUserDataActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NorlariaTheme {
                UpdateUserDataScreen(completeUserData = { finish() })
            }
        }
    }
}
