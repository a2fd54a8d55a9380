/*
 * Lists the phases a trivia game screen can pass through, starting at START_GAME.
 */
package com.norlaria.trivia.impl.ui.game

enum class TriviaGameUiStateEvent {
    START_GAME,
    SHOW_QUESTION,
    CHECK_USER_ANSWER,
    SHOW_EXPLICATION,
    GO_TO_NEXT_QUESTION,
    NO_WINNERS
}
