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
    private val _uiState = MutableStateFlow(TriviaGameUiState())
    val uiState = _uiState.asStateFlow()

    private var userAnswerId by mutableStateOf("")
    private var currentQuestionIndex = 0
    private var allQuestions: List<Trivia.Question> = emptyList()

    init {
        resetGame()
        triviaGameUseCase.enrollToGame()
        triviaGameUseCase.startListeningForStatistics { totalUsers, totalWinners ->
            _uiState.update {
                it.copy(
                    usersInCompetition = totalUsers
                )
            }
        }
        allQuestions = CurrentTrivia.currentTrivia?.questions ?: emptyList()
        _uiState.value = TriviaGameUiState(
            totalQuestions = allQuestions.size
        )
    }

    fun resetGame() {
        currentQuestionIndex = 0
    }

    private val timeListenerForStartGame = object : CountDownTriviaGame.CountDownListener {
        override fun onTick(millisUntilFinished: Long) {
            _uiState.update {
                it.copy(
                    timer = millisUntilFinished.toSeconds()
                )
            }
        }

        override fun onFinish() {
            showCurrentQuestion()
            startTimerForQuestion()
        }
    }

    fun startTimerForStartGame() {
        CountDownTriviaGame.startTimer(
            totalTimeMillis = 3 * 1_000L,
            countDownListener = timeListenerForStartGame
        )
    }

    private fun getQuestion() = allQuestions[currentQuestionIndex]

    fun showCurrentQuestion() {
        allQuestions = allQuestions.filter {
            it.options.isNotEmpty() && it.options.any { option ->
                option.isCorrect
            }
        }
        if (allQuestions.isNotEmpty()) {
            val question = getQuestion()
            val correctOption = question.options.first { it.isCorrect }
            _uiState.update {
                it.copy(
                    currentQuestion = question,
                    currentCorrectAnswer = correctOption,
                    currentExplanation = question.answerExplanation,
                    showDialogEvent = TriviaGameUiStateEvent.SHOW_QUESTION,
                    totalQuestions = allQuestions.size
                )
            }
        } else {
            endGame()
        }
    }

    fun updateUserAnswer(answerId: String) {
        this.userAnswerId = answerId
        _uiState.update {
            it.copy(
                userAnswerId = answerId
            )
        }
    }

    private val timeListenerForQuestion = object : CountDownTriviaGame.CountDownListener {
        override fun onTick(millisUntilFinished: Long) {
            _uiState.update {
                it.copy(
                    timer = millisUntilFinished.toSeconds()
                )
            }
        }

        override fun onFinish() {
            if (userAnswerId.isNotEmpty()) {
                val isAnswerCorrect = (userAnswerId == _uiState.value.currentCorrectAnswer.id)
                triviaGameUseCase.didTapOption(
                    questionId = _uiState.value.currentQuestion.idQuestion.toString(),
                    optionId = userAnswerId,
                    correct = isAnswerCorrect,
                    timestamp = System.currentTimeMillis(),
                    onSuccess = {}
                )
            }
            triviaGameUseCase.fetchTriviaStatistics(_uiState.value.currentQuestion.idQuestion) { totalUsersAnswered, results ->
                _uiState.value.currentQuestion
                _uiState.update {
                    it.copy(
                        totalUsersAnswered = totalUsersAnswered
                    )
                }
                _uiState.update {
                    it.copy(
                        questionResultA = results.first.firstOrNull() ?: it.questionResultA,
                    )
                }
                _uiState.update {
                    it.copy(
                        questionResultB = results.first.getOrNull(1) ?: it.questionResultB,
                    )
                }
                _uiState.update {
                    it.copy(
                        questionResultC = results.first.getOrNull(2) ?: it.questionResultC,
                    )
                }
            }
            checkUserAnswer()
            startTimerForCheckAnswer()
        }
    }

    private fun startTimerForQuestion() {
        CountDownTriviaGame.startTimer(
            totalTimeMillis = CurrentTrivia.currentTrivia?.responseTimePerQuestion.orZero() * 1_000L,
            countDownListener = timeListenerForQuestion
        )
    }

    fun checkUserAnswer() {
        val isAnswerCorrect = (userAnswerId == _uiState.value.currentCorrectAnswer.id)
        handleUserAnswer(isAnswerCorrect)
    }

    private fun handleUserAnswer(isAnswerCorrect: Boolean) {
        if (isAnswerCorrect) {
            //Respuesta correcta

            //Verificamos si es la última pregunta, para registrar ganar trivia
            if (_uiState.value.currentQuestionCount == allQuestions.size) {
                //Registramos ganar trivia
                triviaGameUseCase.saveUserWinner(System.currentTimeMillis())
            }

            _uiState.update {
                it.copy(
                    showWasEliminated = false,
                    showDialogEvent = TriviaGameUiStateEvent.CHECK_USER_ANSWER,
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
                    it.copy(
                        showWasEliminated = true,
                        showDialogEvent = TriviaGameUiStateEvent.CHECK_USER_ANSWER,
                        gameUserRole = TriviaUserType.VIEWER,
                        wasEliminated = true,
                        showChat = true
                    )
                }
            } else {
                // El usuario ya fue eliminado, solo lo ignoramos
                _uiState.update {
                    it.copy(
                        showWasEliminated = null,
                        showDialogEvent = TriviaGameUiStateEvent.CHECK_USER_ANSWER,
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
                    timer = millisUntilFinished.toSeconds()
                )
            }
            when (millisUntilFinished.toSeconds()) {
                4 -> {
                    if ((_uiState.value.usersInCompetition <= 0) && (_uiState.value.currentQuestionCount != 0)) {
                        noWinners()
                    } else if (_uiState.value.currentQuestionCount < allQuestions.size) {
                        _uiState.update {
                            it.copy(
                                showDialogEvent = TriviaGameUiStateEvent.GO_TO_NEXT_QUESTION
                            )
                        }
                    }
                }

                15 -> {
                    _uiState.update {
                        it.copy(
                            showDialogEvent = TriviaGameUiStateEvent.SHOW_EXPLICATION
                        )
                    }
                }
            }
        }

        override fun onFinish() {
            hideChat()
            updateUserAnswer("")
            showNextOrEndGame {
                startTimerForQuestion()
            }
            _uiState.update {
                it.copy(
                    totalUsersAnswered = 0,
                    questionResultA = NTQuestionResult("", 0),
                    questionResultB = NTQuestionResult("", 0),
                    questionResultC = NTQuestionResult("", 0),
                )
            }
        }
    }

    private fun startTimerForCheckAnswer() {
        CountDownTriviaGame.startTimer(
            totalTimeMillis = 20 * 1000L,
            countDownListener = timeListenerForCheckQuestion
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
        return ((_uiState.value.usersInCompetition > 0) &&
                (_uiState.value.currentQuestionCount != allQuestions.size))
    }

    private fun endGame() {
        when (_uiState.value.gameUserRole) {
            TriviaUserType.PLAYER -> {
                _uiState.update {
                    it.copy(
                        gameWinner = true
                    )
                }
            }

            TriviaUserType.VIEWER -> {
                _uiState.update {
                    it.copy(
                        gameOver = true
                    )
                }
            }

            else -> {}
        }
    }

    private fun showNextQuestion(
        onTime: () -> Unit,
    ) {
        currentQuestionIndex += 1
        _uiState.update { it.copy(currentQuestionCount = uiState.value.currentQuestionCount + 1) }
        showCurrentQuestion()
        onTime()
    }

    fun noWinners() {
        _uiState.update {
            it.copy(
                showDialogEvent = TriviaGameUiStateEvent.NO_WINNERS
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

    fun hideDialogWasEliminated() {
        _uiState.update {
            it.copy(
                wasEliminatedDialogDismissed = true
            )
        }
    }
}
