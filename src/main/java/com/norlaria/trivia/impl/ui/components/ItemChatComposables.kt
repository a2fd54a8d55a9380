/*
 * Shows one ItemChat entry on a white surface in the IDE preview, using an inline ChatTrivia
 * sample and the purple2 color.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.norlaria.base.ui.purple2
import com.norlaria.base.ui.white
import com.norlaria.trivia.impl.viewmodel.model.ChatTrivia

import java.util.Date

@Preview
@Composable
private fun counterPreview() {
    Surface (color = white){
        // The message repeats one phrase four times, so the preview shows a long body of text.
        // Date() stamps the item with the moment of rendering.
        ItemChat(
            ChatTrivia(
                id = "1",
                senderID = "1",
                senderName = "usuario_demo",
                content = "Hola, ¿cómo estás? asdasdasdasdasdasdasdasdasdasdaHola, ¿cómo estás? asdasdasdasdasdasdasdasdasdasdaHola, ¿cómo estás? asdasdasdasdasdasdasdasdasdasdaHola, ¿cómo estás? asdasdasdasdasdasdasdasdasdasda",
                created = Date(),
                photo = "https://avatars.example/photos/demo.jpg"
            ),
            purple2
        )
    }
}
