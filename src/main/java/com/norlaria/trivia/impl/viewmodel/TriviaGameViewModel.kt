/*
 * Runs one trivia round as a chain of countdowns: a three-second start timer, a per-question
 * answer timer and a twenty-second review timer, where each timer's finish callback starts the
 * next step. All progress is published through one StateFlow of TriviaGameUiState. The selected
 * answer, the question index and the question list live in private fields shared by the timer
 * listeners. Taps, losses and wins are reported through TriviaGameUseCase, and its statistics
 * callbacks feed competitor counts and per-option results back into the state.
 * startTimerForStartGame begins the game, and the timers then advance it until no question or no
 * competitor remains.
 */
package com.norlaria.trivia.impl.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.toSeconds
import com.norlaria.trivia.impl.model.TriviaUserType
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState
import com.norlaria.trivia.impl.ui.game.TriviaGameUiStateEvent
import com.norlaria.trivia.impl.utils.CountDownTriviaGame
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.norlaria.trivia.impl.viewmodel.model.NTQuestionResult
import com.norlaria.trivia.impl.viewmodel.model.Trivia
import com.norlaria.trivia.impl.viewmodel.usecase.TriviaGameUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TriviaGameViewModel(
    private val triviaGameUseCase: TriviaGameUseCase
) : ViewModel() {
    /**
     * Every change goes through update with copy, so fields not named in a change keep their
     * current values.
     */
    private val _uiState = MutableStateFlow(TriviaGameUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Holds the option the player picked; it is compared with the correct option's id when the
     * answer timer finishes and is cleared after each review.
     */
    private var userAnswerId by mutableStateOf("")
    /**
     * Indexes into allQuestions and moves together with currentQuestionCount in showNextQuestion.
     */
    private var currentQuestionIndex = 0
    private var allQuestions: List<Trivia.Question> = emptyList()

    init {
        resetGame()
        triviaGameUseCase.enrollToGame()
        // Competitor counts can arrive at any later time; update merges them without touching
        // other fields, and the second callback value is ignored.
        triviaGameUseCase.startListeningForStatistics { inCompetition, _ ->
            _uiState.update {
                it.copy(
                    usersInCompetition = inCompetition
                )
            }
        }
        allQuestions = CurrentTrivia.getCurrentTrivia()?.questions ?: emptyList()
        // Assigning a new state instead of copying resets every field except numberOfQuestions to
        // its default.
        _uiState.value = TriviaGameUiState(
            numberOfQuestions = allQuestions.size
        )
    }

    fun resetGame() {
        currentQuestionIndex = 0
    }

    private val timeListenerForStartGame = object : CountDownTriviaGame.CountDownListener {
        override fun onTick(millisUntilFinished: Long) {
            _uiState.update {
                it.copy(
                    secondsLeft = millisUntilFinished.toSeconds()
                )
            }
        }

        // The question is published before its answer timer starts, so the countdown always
        // belongs to the question on screen.
        override fun onFinish() {
            showCurrentQuestion()
            startTimerForQuestion()
        }
    }

    fun startTimerForStartGame() {
        CountDownTriviaGame.startTimer(
            millisInFuture = 3 * 1_000L,
            listener = timeListenerForStartGame
        )
    }

    /**
     * Throws IndexOutOfBoundsException if the index has moved past the end of the list.
     */
    private fun getQuestion() = allQuestions[currentQuestionIndex]

    fun showCurrentQuestion() {
        // Keeps only questions with at least one correct option, because first { isCorrect } below
        // would throw otherwise; with 5 questions where one has no correct option,
        // numberOfQuestions becomes 4.
        allQuestions = allQuestions.filter {
            it.options.isNotEmpty() && it.options.any { option ->
                option.isCorrect
            }
        }
        if (allQuestions.isNotEmpty()) {
            val question = getQuestion()
            // If several options are marked correct, the first one is used.
            val correctOption = question.options.first { it.isCorrect }
            _uiState.update {
                it.copy(
                    currentQuestion = question,
                    currentCorrectAnswer = correctOption,
                    currentExplicationAnswer = question.answerExplanation,
                    gameUiStateEvent = TriviaGameUiStateEvent.SHOW_QUESTION,
                    numberOfQuestions = allQuestions.size
                )
            }
        } else {
            // An empty list after filtering ends the game at once.
            endGame()
        }
    }

    fun updateUserAnswer(answerId: String) {
        // The field drives the scoring, while selectedOptionId lets the UI highlight the choice.
        this.userAnswerId = answerId
        _uiState.update {
            it.copy(
                selectedOptionId = answerId
            )
        }
    }

    private val timeListenerForQuestion = object : CountDownTriviaGame.CountDownListener {
        override fun onTick(millisUntilFinished: Long) {
            _uiState.update {
                it.copy(
                    secondsLeft = (millisUntilFinished / 1000).toInt()
                )
            }
        }

        override fun onFinish() {
            // A tap is reported only when an option was selected before time ran out.
            if (userAnswerId.isNotEmpty()) {
                val isAnswerCorrect = (userAnswerId == _uiState.value.currentCorrectAnswer.id)
                triviaGameUseCase.didTapOption(
                    questionID = _uiState.value.currentQuestion.idQuestion.toString(),
                    optionID = userAnswerId,
                    isCorrect = isAnswerCorrect,
                    time = System.currentTimeMillis().toDouble(),
                    completion = {}
                )
            }
            // Results arrive as a list in option order; a missing position keeps the previous
            // value, so with two results the third option's result is unchanged.
            triviaGameUseCase.fetchTriviaStatistics(_uiState.value.currentQuestion.idQuestion) { eliminatedCount, results ->
                _uiState.value.currentQuestion
                _uiState.update {
                    it.copy(
                        usersWasEliminated = eliminatedCount
                    )
                }
                _uiState.update {
                    it.copy(
                        resultForFirstOption = results.first.firstOrNull() ?: it.resultForFirstOption,
                    )
                }
                _uiState.update {
                    it.copy(
                        resultForSecondOption = results.first.getOrNull(1) ?: it.resultForSecondOption,
                    )
                }
                _uiState.update {
                    it.copy(
                        resultForThirdOption = results.first.getOrNull(2) ?: it.resultForThirdOption,
                    )
                }
            }
            // Scoring and the review timer start right after the statistics request without
            // waiting for its callback, so results can appear during the review.
            checkUserAnswer()
            startTimerForCheckAnswer()
        }
    }

    private fun startTimerForQuestion() {
        // The per-question response time is in seconds; for example, 10 becomes 10000 ms.
        CountDownTriviaGame.startTimer(
            millisInFuture = CurrentTrivia.getCurrentTrivia()?.responseTimePerQuestion.orZero() * 1_000L,
            listener = timeListenerForQuestion
        )
    }

    fun checkUserAnswer() {
        // The correct id comes from the state set by showCurrentQuestion for the current question.
        val isAnswerCorrect = (userAnswerId == _uiState.value.currentCorrectAnswer.id)
        handleUserAnswer(isAnswerCorrect)
    }

    private fun handleUserAnswer(isAnswerCorrect: Boolean) {
        // A win is saved only for a correct answer on the last question (currentQuestionCount
        // equal to the list size) by a player who was never eliminated.
        if (isAnswerCorrect) {
            //Respuesta correcta

            //Verificamos si es la última pregunta, para registrar ganar trivia
            if (_uiState.value.currentQuestionCount == allQuestions.size && !_uiState.value.wasEliminated) {
                //Registramos ganar trivia
                triviaGameUseCase.saveUserWinner(System.currentTimeMillis().toDouble())
            }

            _uiState.update {
                it.copy(
                    isAnswerWrong = false,
                    gameUiStateEvent = TriviaGameUiStateEvent.CHECK_USER_ANSWER,
                    showChat = true
                )
            }
        } else {
            //Respuesta incorrecta
            if (!uiState.value.wasEliminated) {
                //Registramos perder trivia
                triviaGameUseCase.forceLoseGame()

                //actualizamos el usuario a espectador
                _uiState.update {
                    // On the first wrong answer the loss is reported and the player becomes a
                    // viewer; wasEliminated then keeps forceLoseGame from running again.
                    it.copy(
                        isAnswerWrong = true,
                        gameUiStateEvent = TriviaGameUiStateEvent.CHECK_USER_ANSWER,
                        gameUserRole = TriviaUserType.VIEWER,
                        wasEliminated = true,
                        showChat = true
                    )
                }
            } else {
                // El usuario ya fue eliminado, solo lo ignoramos
                _uiState.update {
                    // Once the player is eliminated, isAnswerWrong is left null, so later answers
                    // are marked neither right nor wrong.
                    it.copy(
                        isAnswerWrong = null,
                        gameUiStateEvent = TriviaGameUiStateEvent.CHECK_USER_ANSWER,
                        showChat = true
                    )
                }
            }
        }
    }

    private val timeListenerForCheckQuestion = object : CountDownTriviaGame.CountDownListener {
        override fun onTick(millisUntilFinished: Long) {
            _uiState.update {
                it.copy(
                    secondsLeft = millisUntilFinished.toSeconds()
                )
            }
            // Reacts to seconds left in the 20-second review: the explanation appears at 15, and
            // the round decides its next step at 4.
            when (millisUntilFinished.toSeconds()) {
                4 -> {
                    // No competitors left after at least one counted question means no winners;
                    // otherwise the next question is signalled only if the count is still below
                    // the list size.
                    if ((_uiState.value.usersInCompetition <= 0) && (_uiState.value.currentQuestionCount != 0)) {
                        noWinners()
                    } else if (_uiState.value.currentQuestionCount < allQuestions.size) {
                        _uiState.update {
                            it.copy(
                                gameUiStateEvent = TriviaGameUiStateEvent.GO_TO_NEXT_QUESTION
                            )
                        }
                    }
                }

                15 -> {
                    _uiState.update {
                        it.copy(
                            gameUiStateEvent = TriviaGameUiStateEvent.SHOW_EXPLICATION
                        )
                    }
                }
            }
        }

        override fun onFinish() {
            hideChat()
            // The answer is cleared before the next question is shown, so the new question starts
            // unanswered.
            updateUserAnswer("")
            // The answer timer restarts only on the next-question path, not when the game ends.
            showNextOrEndGame {
                startTimerForQuestion()
            }
            // Per-question statistics are reset so the previous round's numbers do not carry over.
            _uiState.update {
                it.copy(
                    usersWasEliminated = 0,
                    resultForFirstOption = NTQuestionResult("", 0),
                    resultForSecondOption = NTQuestionResult("", 0),
                    resultForThirdOption = NTQuestionResult("", 0),
                )
            }
        }
    }

    private fun startTimerForCheckAnswer() {
        CountDownTriviaGame.startTimer(
            millisInFuture = 20 * 1000L,
            listener = timeListenerForCheckQuestion
        )
    }

    fun showNextOrEndGame(onTime: () -> Unit = {}) {
        if (hasNextQuestion()) {
            showNextQuestion(onTime = onTime)
        } else {
            endGame()
        }
    }

    private fun hasNextQuestion(): Boolean {
        // Both conditions are needed; with 5 questions and currentQuestionCount 5, this returns
        // false and the game ends.
        return ((_uiState.value.usersInCompetition > 0) &&
                (_uiState.value.currentQuestionCount != allQuestions.size))
    }

    private fun endGame() {
        // PLAYER and VIEWER both set isWinner to true; any other role leaves the state unchanged.
        when (_uiState.value.gameUserRole) {
            TriviaUserType.PLAYER -> {
                _uiState.update {
                    it.copy(
                        isWinner = true
                    )
                }
            }

            TriviaUserType.VIEWER -> {
                _uiState.update {
                    it.copy(
                        isWinner = true
                    )
                }
            }

            else -> {}
        }
    }

    private fun showNextQuestion(
        onTime: () -> Unit,
    ) {
        // The index and the displayed count advance by one together, before the question is shown.
        currentQuestionIndex += 1
        _uiState.update { it.copy(currentQuestionCount = uiState.value.currentQuestionCount + 1) }
        showCurrentQuestion()
        // onTime runs after the new question is published, so its timer covers that question.
        onTime()
    }

    fun noWinners() {
        _uiState.update {
            it.copy(
                gameUiStateEvent = TriviaGameUiStateEvent.NO_WINNERS
            )
        }
    }

    fun hideChat() {
        _uiState.update {
            it.copy(
                showChat = false
            )
        }
    }

    /**
     * Records that the elimination dialog was shown, so the UI can avoid showing it again.
     */
    fun hideDialogWasEliminated() {
        _uiState.update {
            it.copy(
                dialogWasEliminatedShowed = true
            )
        }
    }
}
