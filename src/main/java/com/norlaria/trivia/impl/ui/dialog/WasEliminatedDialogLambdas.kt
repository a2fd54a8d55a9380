/*
 * Keeps three composable lambdas as object values: a close icon tinted dark2, and
 * WasEliminatedDialog, which takes no arguments, drawn either bare or inside a Surface.
 */
package com.norlaria.trivia.impl.ui.dialog

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norlaria.base.R
import com.norlaria.base.ui.dark2

// Held in an object so the names don't clash with the other dialog's lambdas in this package
object WasEliminatedDialogLambdas {

    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = dark2
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        WasEliminatedDialog()
    }

    /**
     * The Surface gives the dialog the theme's background and content colors.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Surface {
            WasEliminatedDialog()
        }
    }
}
