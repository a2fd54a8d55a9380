/*
 * Action that calls NavigationActivity.goToMainActivityNewTask with the held context when invoked.
 */
package com.norlaria.trivia.impl.ui.screen

import android.content.Context
import com.norlaria.base.ui.navigator.NavigationActivity

private class GoToMainAction(
    val context: Context
) : Function0<Unit> {
    override operator fun invoke() {
        NavigationActivity.goToMainActivityNewTask(context)
    }
}
