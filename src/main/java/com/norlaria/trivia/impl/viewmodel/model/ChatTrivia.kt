/*
 * Holds one chat message shown during a trivia, with every field defaulted so it can be built
 * empty.
 */
package com.norlaria.trivia.impl.viewmodel.model

import java.util.Date

data class ChatTrivia(
        val content: String = "",
        val created: Date? = null,
        val id: String = "",
        val senderID: String? = "",
        val senderName: String? = "",
        val photo: String = ""
)
