/*
 * Composable that picks the game screen from the current UI state event and plays the sound tied
 * to it. On each call it reads the event from gameUiState and draws the matching component. It
 * passes that component the whole state plus fresh callbacks built from the view model, context
 * and activity, then chooses a sound from TriviaSounds.INSTANCE. The results callbacks all end in
 * goToResults, so every screen shares one exit path. Events without a branch draw nothing and play
 * nothing.
 */
package com.norlaria.trivia.impl.ui.game

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norlaria.trivia.impl.ui.game.components.CheckAnswer
import com.norlaria.trivia.impl.ui.game.components.GoToNextQuestion
import com.norlaria.trivia.impl.ui.game.components.NoWinners
import com.norlaria.trivia.impl.ui.game.components.ShowExplication
import com.norlaria.trivia.impl.ui.game.components.ShowQuestion
import com.norlaria.trivia.impl.ui.game.components.StartGame
import com.norlaria.trivia.impl.utils.TriviaSounds
import com.norlaria.trivia.impl.viewmodel.TriviaGameViewModel

class GameStateContent(
    private val context: Context,
    private val gameUiState: State<TriviaGameUiState>,
    private val triviaGameViewModel: TriviaGameViewModel,
    private val activity: Activity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading the state here ties recomposition of this composable to changes in the game
        // state.
        val uiEvent = gameUiState.value.gameUiStateEvent
        when (uiEvent) {
            TriviaGameUiStateEvent.START_GAME -> {
                StartGame(gameUiState.value)
                // Start also logs the event, to standard output and at error level under the
                // TRIVIA tag, before playing readyForNextQuestion.
                print("START_GAME")
                Log.e("TRIVIA", "START_GAME")
                TriviaSounds.INSTANCE.play(
                    context, TriviaSounds.readyForNextQuestion
                )
            }

            TriviaGameUiStateEvent.SHOW_QUESTION -> {
                ShowQuestion(
                    gameUiState.value,
                    UpdateUserAnswerHandler(triviaGameViewModel),
                    ShowQuestionResults(context, activity)
                )
                // A countdown at zero rings the bell; any other value, say 5, plays
                // timeForQuestion.
                if (gameUiState.value.secondsLeft == 0) {
                    TriviaSounds.INSTANCE.play(
                        context, TriviaSounds.bell
                    )
                } else {
                    TriviaSounds.INSTANCE.play(
                        context, TriviaSounds.timeForQuestion
                    )
                }
            }

            TriviaGameUiStateEvent.CHECK_USER_ANSWER -> {
                CheckAnswer(
                    gameUiState.value, CheckAnswerResults(context, activity)
                )
                // Only an explicit false plays correctAnswer; any other value, true or null, plays
                // incorrectAnswer.
                if (gameUiState.value.isAnswerWrong == false) TriviaSounds.INSTANCE.play(
                    context, TriviaSounds.correctAnswer
                ) else TriviaSounds.INSTANCE.play(
                    context, TriviaSounds.incorrectAnswer
                )
            }

            // Explication has no sound of its own.
            TriviaGameUiStateEvent.SHOW_EXPLICATION -> {
                ShowExplication(
                    gameUiState.value, ShowExplicationResults(context, activity)
                )
            }

            TriviaGameUiStateEvent.GO_TO_NEXT_QUESTION -> {
                GoToNextQuestion(
                    gameUiState.value, GoToNextQuestionResults(context, activity)
                )
                // The ready sound plays only when exactly 3 seconds remain; at 4 or 2 nothing
                // plays.
                if (gameUiState.value.secondsLeft == 3) {
                    TriviaSounds.INSTANCE.play(
                        context, TriviaSounds.readyForNextQuestion
                    )
                }
            }

            TriviaGameUiStateEvent.NO_WINNERS -> {
                NoWinners(gameUiState.value, NoWinnersResults(context, activity))
                TriviaSounds.INSTANCE.play(
                    context, TriviaSounds.endGame
                )
            }

            else -> {}
        }
    }
}
