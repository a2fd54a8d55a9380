/*
 * Reads a raw Gson object of exam results into an ExamDetailModel. It combines the approval flag,
 * one AnswerModel for each element of the "answers" array, and a certificate string.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getString
import com.norlaria.courses.impl.viewmodel.model.AnswerModel
import com.norlaria.courses.impl.viewmodel.model.ExamDetailModel

object ExamDetailMapper {

    fun mapExamDetailResponseToExamDetailModel(response: JsonObject): ExamDetailModel {
        // The approval flag, the answers array and every field of each answer are read without
        // null checks. They must therefore be present and of the expected JSON type, or mapping
        // throws.
        val isApproved = response["is_approved"].asBoolean
        val answersJson = response.getAsJsonArray("answers")
        val answers = answersJson.map {
            val answerJson = it.asJsonObject
            AnswerModel(
                questionId = answerJson["question_id"].asLong,
                question = answerJson["question"].asString,
                isCorrect = answerJson["is_correct"].asBoolean,
                answerGiven = answerJson["answer_given"].asString,
                correctAnswer = answerJson["correct_answer"].asString
            )
        }
        // Certificate is the only optional value: when the getString helper yields null, an empty
        // string is stored.
        val certificate = response.getString("certificate") ?: ""

        return ExamDetailModel(isApproved, answers, certificate)
    }
}
