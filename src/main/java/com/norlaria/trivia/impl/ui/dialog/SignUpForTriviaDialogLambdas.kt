/*
 * Keeps three composable lambdas as object values, each created once: a close icon tinted dark2,
 * and SignUpForTriviaDialog drawn either bare or inside a Surface.
 */
package com.norlaria.trivia.impl.ui.dialog

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norlaria.base.R
import com.norlaria.base.ui.dark2

// Held in an object so the names don't clash with the other dialog's lambdas in this package
object SignUpForTriviaDialogLambdas {

    /**
     * With a null contentDescription, accessibility services don't announce this icon.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = dark2
        )
    }

    /**
     * Both callbacks are empty, so anything the dialog triggers through them does nothing.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        SignUpForTriviaDialog(
            {},
            {}
        )
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        Surface {
            SignUpForTriviaDialog(
                {},
                {}
            )
        }
    }
}
