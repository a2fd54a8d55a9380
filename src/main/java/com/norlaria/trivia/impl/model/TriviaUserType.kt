/*
 * Tells apart a trivia participant who plays from one who views.
 */
package com.norlaria.trivia.impl.model

enum class TriviaUserType {
    PLAYER,
    VIEWER
}
