/*
 * Shows the wallet Compose screen inside the app theme and finishes the activity when that screen
 * calls back.
 */
package com.norlaria.profile.impl.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.profile.impl.ui.screens.WalletScreen

class WalletActivity: ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NorlariaTheme {
                // Bundle.getLong yields 0 for an absent key; an absent extras bundle goes through
                // orZero instead.
                WalletScreen(
                    idUser = intent.extras?.getLong("idUser").orZero(),
                    onClose = { finish() }
                )
            }
        }
    }
}
