/*
 * Holds the whole state of one trivia game screen as an immutable data class, with a default for
 * every field so an empty instance is valid before any data arrives. Changes are made by building
 * a new instance, such as with the generated copy.
 */
package com.norlaria.trivia.impl.ui.game

import com.norlaria.trivia.impl.model.TriviaUserType
import com.norlaria.trivia.impl.viewmodel.model.NTQuestionResult
import com.norlaria.trivia.impl.viewmodel.model.Trivia

/**
 * Results are kept for exactly three options, one field each. isAnswerWrong is nullable, so it has
 * a third state besides true and false. The question counter starts at 1, not 0.
 */
data class TriviaGameUiState(
    val secondsLeft: Int = 0,
    val gameUserRole: TriviaUserType = TriviaUserType.PLAYER,
    val gameUiStateEvent: TriviaGameUiStateEvent = TriviaGameUiStateEvent.START_GAME,
    val numberOfQuestions: Int = 0,
    val currentQuestion: Trivia.Question = Trivia.Question(),
    val currentCorrectAnswer: Trivia.Option = Trivia.Option(),
    val selectedOptionId: String = "",
    val currentQuestionCount: Int = 1,
    val usersInCompetition: Int = 1,
    val usersWasEliminated: Int = 0,
    val resultForFirstOption: NTQuestionResult = NTQuestionResult("", 0),
    val resultForSecondOption: NTQuestionResult = NTQuestionResult("", 0),
    val resultForThirdOption: NTQuestionResult = NTQuestionResult("", 0),
    val currentExplicationAnswer: String = "",
    val isAnswerWrong: Boolean? = null,
    val dialogWasEliminatedShowed: Boolean = false,
    val wasEliminated: Boolean = false,
    val isWinner: Boolean = false,
    val noWinners: Boolean = false,
    val showChat: Boolean = false
)
