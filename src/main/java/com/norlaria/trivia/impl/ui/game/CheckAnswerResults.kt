/*
 * Check-answer callback that calls goToResults with the stored context and activity.
 */
package com.norlaria.trivia.impl.ui.game

import android.app.Activity
import android.content.Context

class CheckAnswerResults(private val context: Context, private val activity: Activity) :
    () -> Unit {
    override fun invoke() {
        goToResults(context, activity)
    }
}
