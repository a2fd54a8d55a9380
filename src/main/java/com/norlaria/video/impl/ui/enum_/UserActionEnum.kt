/*
 * Pairs each user action with the one-letter code held in action.
 */
package com.norlaria.video.impl.ui.enum_

enum class UserActionEnum(val action: String) {
    ACTION_DONTLIKE("D"),
    ACTION_FOLLOW("F"),
    ACTION_NONE("N"),
    ACTION_BLOCK("B")
}
