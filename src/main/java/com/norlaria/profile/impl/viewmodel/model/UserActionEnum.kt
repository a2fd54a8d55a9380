/*
 * Maps each user action to the one-letter code held in action.
 */
package com.norlaria.profile.impl.viewmodel.model

enum class UserActionEnum(val action: String) {
    ACTION_DONTLIKE("D"),
    ACTION_FOLLOW("F"),
    ACTION_NONE("N"),
    ACTION_BLOCK("B")
}
