/*
 * Supplies the FeatureActivityLoader intent that launches MainActivity; the intent names only the
 * target class, with no extras or flags.
 */
package com.norlaria.app.impl.ui

import android.content.Context
import android.content.Intent
import com.norlaria.app.impl.ui.activities.MainActivity
import com.norlaria.base.ui.loader.FeatureActivityLoader

class MainActivityLoader : FeatureActivityLoader {

    override fun getIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }
}
