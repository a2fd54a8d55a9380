/*
 * Holds string keys for chat message fields, grouped for live chat and trivia chat, plus a timer
 * channel id.
 */
package com.norlaria.trivia.impl.utils

object Constants {
    //LIVE CHAT
    const val LIVE_CHAT = "live_chat"
    const val CHANNEL_ID_TIMER = "timer_channel"
    const val ID="id"
    const val MESSAGE="content"
    const val SENDER_ID="senderID"
    const val SENDER_NAME="senderName"
    const val SENDER_PHOTO="senderPhoto"
    const val TRIVIA_ID="triviaId"
    const val PHOTO="photo"
    const val CREATED="created"
    //TRIVIA CHAT
    const val TRIVIA_CHAT = "trivia_chat"
    /**
     * Each trivia-chat key has the same value as its live-chat counterpart, so both groups address
     * identical field names.
     */
    const val CHAT_ID="id"
    const val CHAT_CONTENT="content"
    const val CHAT_SENDER_ID="senderID"
    const val CHAT_SENDER_NAME="senderName"
    const val CHAT_SENDER_PHOTO="senderPhoto"
    const val CHAT_PHOTO="photo"
    const val CHAT_CREATED="created"
}
