/*
 * Contract for a feature to supply the Intent that opens its activity from a given Context.
 */
package com.norlaria.base.ui.loader

import android.content.Context
import android.content.Intent

interface FeatureActivityLoader {
    fun getIntent(context: Context): Intent
}
