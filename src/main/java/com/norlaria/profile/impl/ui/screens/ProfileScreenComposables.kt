/*
 * Holds Compose UI fragments as lambda values inside a singleton object, so each one is built once
 * and can be passed wherever a composable content slot is expected. Several of them nest. The
 * fourth places the third inside a full-width padded box, and the third shows the second's text on
 * a rounded green surface. The last value puts the eighth inside a default Surface; the eighth
 * renders ProfileContentScreen with fixed literal arguments and empty callbacks.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.background
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.green
import com.norlaria.base.ui.primary
import com.norlaria.base.ui.white
import com.norlaria.profile.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.profile.impl.viewmodel.model.ProfileModel

object ProfileScreenComposables {
    val profileScreenLambda1: @Composable () -> Unit = {
        Icon(Icons.Rounded.Settings, contentDescription = null, tint = primary)
    }

    val profileScreenLambda2: @Composable () -> Unit = {
        Text(
            text = "A continuación debes elegir una opción de método de pago.",
            style = MaterialTheme.typography.h6,
            color = white
        )
    }

    /**
     * The second lambda is passed directly as the surface content, so its text sits on a green
     * background with 30 dp rounded corners and 15 dp of padding outside the surface.
     */
    val profileScreenLambda3: @Composable () -> Unit = {
        Surface(
            shape = RoundedCornerShape(30.dp),
            modifier = Modifier.padding(15.dp),
            color = green,
            content = profileScreenLambda2

        )
    }
    /**
     * padding(0.dp, 20.dp) means horizontal then vertical, so the box gains 20 dp only above and
     * below. Because background comes after padding in the chain, that 20 dp band stays
     * uncoloured.
     */
    val profileScreenLambda4: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 20.dp)
                .background(background)
        ) {
            profileScreenLambda3()
        }
    }

    val profileScreenLambda5: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.ArrowBack,
            null,
            tint = dark2
        )
    }
    /**
     * The RowScope receiver lets this lambda fill a Button's content slot, which runs inside a
     * row. The body never uses the scope.
     */
    val profileScreenLambda6: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "Ver reglas",
            color = white,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body2
        )
    }
    /**
     * The click handler is empty, so pressing the button has no effect. Its label comes from
     * profileScreenLambda6.
     */
    val profileScreenLambda7: @Composable () -> Unit = {
        Button(
            onClick = {},
            shape = RoundedCornerShape(40.dp),
            content = profileScreenLambda6
        )
    }
    /**
     * Every argument is a literal, so the profile rendered here is the same on every call. The
     * three trailing callbacks are empty lambdas.
     */
    val profileScreenLambda8: @Composable () -> Unit = {
        ProfileContentScreen(
            1,
            false,
            Pair(
                ProfileModel(
                    1,
                    "Lucas",
                    "Ferrer",
                    "Soy un desarrollador de software",
                    "",
                    "lucasferrer",
                    false,
                    1500000,
                    1243,
                    48230,
                    true,
                    "https://cdn.example/uploads/logo.svg",
                    "",
                    emptyList(),
                    20,
                    10f
                ), true
            ),
            MyPositionAtRanking(
                11452120,
                68499
            ),
            true,
            {},
            {},
            {}
        )
    }

    /**
     * Surface supplies the default Material background and content colour to the profile screen
     * inside it.
     */
    val profileScreenLambda9: @Composable () -> Unit = {
        Surface(
            content = profileScreenLambda8
        )
    }

}
