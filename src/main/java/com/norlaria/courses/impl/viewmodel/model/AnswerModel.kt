/*
 * Holds one question's result: the given answer, the expected answer and a correctness flag.
 */
package com.norlaria.courses.impl.viewmodel.model

data class AnswerModel(
    val questionId: Long,
    val question: String,
    val isCorrect: Boolean,
    val answerGiven: String,
    val correctAnswer: String
)
