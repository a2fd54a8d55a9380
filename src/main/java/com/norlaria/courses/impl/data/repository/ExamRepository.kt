/*
 * Declares exam operations for a course: load the exam, load its detail, check one chosen option,
 * and save; checking and saving return untyped Gson JsonObject results.
 */
package com.norlaria.courses.impl.data.repository

import com.google.gson.JsonObject
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.viewmodel.model.Exam
import com.norlaria.courses.impl.viewmodel.model.ExamDetailModel

interface ExamRepository {
    suspend fun getExam(courseId: Long): ResultViewState<Exam>

    suspend fun examDetail(courseId: Long, examId: Long): ResultViewState<ExamDetailModel>

    suspend fun checkAnswer(
        courseId: Long,
        examId: Long,
        optionId: Long
    ): ResultViewState<JsonObject>

    suspend fun saveExam(courseId: Long, examId: Long): ResultViewState<JsonObject>
}
