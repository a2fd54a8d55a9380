/*
 * Holds composable lambdas as object fields so each is built once and reused: icons and sample
 * content for the trivia top bar, and hint text and sample content for the message field. The
 * Surface lambdas pass an earlier field as content, so fields must stay declared before their
 * users.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.google.firebase.Timestamp
import com.norlaria.base.R
import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.white
import com.norlaria.trivia.impl.viewmodel.model.Trivia

internal object `ComposableSingletons$NTTopBarTriviaKt` {
  /**
   * Back-arrow icon from the base module's resources; the null description marks it as decorative
   * for accessibility.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_arrow_left), null, tint = dark2)
  }

  /**
   * Uses the trivia module's own R, not the base R imported above.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Icon(painterResource(com.norlaria.trivia.R.drawable.ic_share_small), null, tint = dark2)
  }

  // Top bar filled with sample trivia data for previews
  internal val lambda_3: @Composable () -> Unit = {
    NorlariaTopBarTrivia(Trivia(1, "Trivia de prueba", "Descripción de prueba",
        "Categoría de prueba", "Tips de prueba", "Reglas de prueba",
        Timestamp.now(), 10, emptyList(), 0, false), 1425)
  }

  /**
   * Reads lambda_3 during initialization, which works only because lambda_3 is declared first.
   */
  internal val lambda_4: @Composable () -> Unit = {
    Surface(color = white, content = lambda_3)
  }
}

internal object `ComposableSingletons$TextFieldSendMessageKt` {
  internal val lambda_1: @Composable () -> Unit = {
    Text(text = "Comparte opiniones con la comunidad", color = colorMidDisabled,
        style = MaterialTheme.typography.body2)
  }

  /**
   * Empty value and no-op callbacks, so the field never changes when typed into.
   */
  internal val lambda_2: @Composable () -> Unit = {
    TextFieldSendMessage(valueMessage = "", onValueChange = {

    }, sendMessage = {

    })
  }

  /**
   * Depends on lambda_2 being declared above, for the same initialization-order reason.
   */
  internal val lambda_3: @Composable () -> Unit = {
    Surface(color = white, content = lambda_2)
  }
}
