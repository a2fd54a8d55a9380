/*
 * Turns a Firebase Realtime Database snapshot of a trivia into the Trivia model by walking the
 * tree from the top down. parseTrivia reads the trivia's own fields and hands each child of
 * "questions" to parseQuestion. parseQuestion in turn hands each child of "options" to
 * parseOption. A missing field falls back to a default (0, an empty string, false, or 10 for the
 * response time), so a partial snapshot still yields a Trivia. Questions and options keep the
 * order in which the snapshot lists its children.
 */
package com.norlaria.trivia.impl.data.mappers

import com.google.firebase.Timestamp
import com.google.firebase.database.DataSnapshot
import com.norlaria.trivia.impl.viewmodel.model.Trivia

object TriviaMapper {
    fun parseTrivia(data: DataSnapshot): Trivia {
        val triviaId = data.child("trivia_id").getValue(Int::class.java) ?: 0
        // Example: a start_datetime of 1234567.0 becomes 1234 seconds, because the remainder is
        // dropped and nanoseconds are always 0. A missing value gives time 0.
        val startDatetime = data.child("start_datetime").getValue(Double::class.java) ?: 0.0
        val responseTimePerQuestion = data.child("response_time_per_question").getValue(Int::class.java) ?: 10
        val streamingUrl = data.child("streaming_url").getValue(String::class.java) ?: ""
        val streamingEndUrl = data.child("streaming_end_url").getValue(String::class.java) ?: ""
        // Timestamp expects seconds; start_datetime is divided down from milliseconds
        val creationDate = Timestamp((startDatetime / 1000).toLong(), 0)

        val questions = mutableListOf<Trivia.Question>()
        for (questionSnapshot in data.child("questions").children) {
            questions.add(parseQuestion(questionSnapshot))
        }

        // The title is always the fixed "Trivia", whatever the snapshot holds.
        return Trivia(
            triviaId.toLong(),
            "Trivia",
            date = creationDate,
            responseTimePerQuestion = responseTimePerQuestion,
            questions = questions,
            streamingUrl = streamingUrl,
            streamingUrlEnd = streamingEndUrl
        )
    }

    private fun parseQuestion(data: DataSnapshot): Trivia.Question {
        val questionId = data.child("question_id").getValue(Int::class.java) ?: 0
        // The question's trivia id is read from "id_trivia", not "trivia_id", and is passed on as
        // a string.
        val triviaId = data.child("id_trivia").getValue(Int::class.java) ?: 0
        val position = data.child("position").getValue(Int::class.java) ?: 0
        val text = data.child("text").getValue(String::class.java) ?: ""
        val answerExplanation = data.child("answer_explanation").getValue(String::class.java) ?: ""

        val options = mutableListOf<Trivia.Option>()
        for (optionSnapshot in data.child("options").children) {
            options.add(parseOption(optionSnapshot))
        }

        return Trivia.Question(
            questionId,
            triviaId.toString(),
            position,
            text,
            options,
            answerExplanation = answerExplanation
        )
    }

    private fun parseOption(data: DataSnapshot): Trivia.Option {
        val questionId = data.child("id_question").getValue(Int::class.java) ?: 0
        val optionId = data.child("option_id").getValue(Int::class.java) ?: 0
        val isCorrect = data.child("is_correct").getValue(Boolean::class.java) ?: false
        val position = data.child("position").getValue(Int::class.java) ?: 0
        val text = data.child("text").getValue(String::class.java) ?: ""

        // The option id is passed last as a string, so a missing option_id becomes "0".
        return Trivia.Option(
            questionId,
            isCorrect,
            position,
            text,
            optionId.toString()
        )
    }
}
