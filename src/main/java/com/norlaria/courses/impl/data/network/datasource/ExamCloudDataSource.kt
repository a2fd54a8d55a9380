/*
 * Declares suspending exam calls for a course: fetch, detail, answer check and save. All return
 * raw JsonObject in ResponseResult. Each call after getExam also needs an examId, and checkAnswer
 * needs the chosen optionId.
 */
package com.norlaria.courses.impl.data.network.datasource

import com.google.gson.JsonObject
import com.norlaria.network.api.result.ResponseResult

interface ExamCloudDataSource {

    suspend fun getExam(
        courseId: Long
    ): ResponseResult<JsonObject>

    suspend fun examDetail(
        courseId: Long,
        examId: Long
    ): ResponseResult<JsonObject>

    suspend fun checkAnswer(
        courseId: Long,
        examId: Long,
        optionId: Long
    ): ResponseResult<JsonObject>

    suspend fun saveExam(
        courseId: Long,
        examId: Long
    ): ResponseResult<JsonObject>
}
