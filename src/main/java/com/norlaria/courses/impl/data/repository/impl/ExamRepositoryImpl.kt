/*
 * Loads exams, checks answers, saves exams and fetches exam details through ExamCloudDataSource,
 * with each call running on ioDispatcher and turning the ResponseResult into a ResultViewState.
 * getExam and examDetail map their payloads into Exam and ExamDetailModel. checkAnswer and
 * saveExam hand back the raw Gson JsonObject, leaving its fields for the caller to read. Errors
 * carry the data source's resultError unchanged. No state is kept between calls, so they need no
 * particular order.
 */
package com.norlaria.courses.impl.data.repository.impl

import com.google.gson.JsonObject
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.network.datasource.ExamCloudDataSource
import com.norlaria.courses.impl.data.repository.ExamRepository
import com.norlaria.courses.impl.data.response.mappers.ExamDetailMapper
import com.norlaria.courses.impl.data.response.mappers.GetExamMapper
import com.norlaria.courses.impl.viewmodel.model.Exam
import com.norlaria.courses.impl.viewmodel.model.ExamDetailModel
import com.norlaria.network.api.result.ResponseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO, and a different dispatcher can be given to the
 * constructor.
 */
internal class ExamRepositoryImpl constructor(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val examCloudDataSource: ExamCloudDataSource
) : ExamRepository {

     override suspend fun getExam(courseId: Long): ResultViewState<Exam> {
        return withContext(ioDispatcher) {
            when (val response = examCloudDataSource.getExam(courseId)) {
                is ResponseResult.Success -> ResultViewState.Success(
                    GetExamMapper.transformExamResponseToModel(response.data)
                )
                is ResponseResult.Error -> ResultViewState.Error(response.resultError)
            }
        }
    }

    override suspend fun checkAnswer(
        courseId: Long, examId: Long, optionId: Long
    ): ResultViewState<JsonObject> {
        return withContext(ioDispatcher) {
            // No mapper is used here: the JsonObject from the data source is wrapped as is, so any
            // change to its shape reaches callers directly.
            when (val response = examCloudDataSource.checkAnswer(courseId, examId, optionId)) {
                is ResponseResult.Success -> ResultViewState.Success(response.data)
                is ResponseResult.Error -> ResultViewState.Error(response.resultError)
            }
        }
    }

    override suspend fun saveExam(
        courseId: Long, examId: Long
    ): ResultViewState<JsonObject> {
        return withContext(ioDispatcher) {
            when (val response = examCloudDataSource.saveExam(courseId, examId)) {
                is ResponseResult.Success -> ResultViewState.Success(response.data)
                is ResponseResult.Error -> ResultViewState.Error(response.resultError)
            }
        }
    }

    override suspend fun examDetail(
        courseId: Long, examId: Long
    ): ResultViewState<ExamDetailModel> {
        return withContext(ioDispatcher) {
            // Both courseId and examId are forwarded to the data source, and only a successful
            // response is mapped into ExamDetailModel.
            when (val response = examCloudDataSource.examDetail(courseId, examId)) {
                is ResponseResult.Success -> ResultViewState.Success(
                    ExamDetailMapper.mapExamDetailResponseToExamDetailModel(response.data)
                )
                is ResponseResult.Error -> ResultViewState.Error(response.resultError)
            }
        }
    }
}
