/*
 * Exposes four exam operations as separate LiveData streams: loading an exam, checking a chosen
 * option, saving, and loading exam details. Each call sets Loading(true) at once, then in
 * viewModelScope stores the repository's ResultViewState and sets Loading(false). The four streams
 * share no state, so the calls can be made in any order.
 */
package com.norlaria.courses.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.ExamRepository
import com.norlaria.courses.impl.viewmodel.model.Exam
import com.norlaria.courses.impl.viewmodel.model.ExamDetailModel
import kotlinx.coroutines.launch

class ExamViewModel(private val repository: ExamRepository) : ViewModel() {

    private val _getExam = MutableLiveData<ResultViewState<Exam>>()
    val getExam: LiveData<ResultViewState<Exam>> = _getExam

    private val _checkAnswer = MutableLiveData<ResultViewState<JsonObject>>()
    val checkAnswer: LiveData<ResultViewState<JsonObject>> = _checkAnswer

    private val _saveExam = MutableLiveData<ResultViewState<JsonObject>>()
    val saveExam: LiveData<ResultViewState<JsonObject>> = _saveExam

    private val _examDetail = MutableLiveData<ResultViewState<ExamDetailModel>>()
    val examDetail: LiveData<ResultViewState<ExamDetailModel>> = _examDetail

    fun getExam(courseId: Long) {
        // Assigning value must happen on the main thread, so callers invoke these methods from it;
        // observers see Loading(true) before the coroutine starts.
        _getExam.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // postValue queues delivery as a later main-thread task, while the assignment on the
            // next line dispatches at once. Observers therefore get Loading(false) first and the
            // repository result after it.
            _getExam.postValue(repository.getExam(courseId))
            _getExam.value = ResultViewState.Loading(false)
        }
    }

    fun checkAnswer(courseId: Long, examId: Long, optionId: Long) {
        _checkAnswer.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // The repository's JsonObject is stored as returned, so observers read the answer
            // outcome from its fields themselves.
            _checkAnswer.postValue(repository.checkAnswer(courseId, examId, optionId))
            _checkAnswer.value = ResultViewState.Loading(false)
        }
    }

    fun saveExam(courseId: Long, examId: Long) {
        _saveExam.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _saveExam.postValue(repository.saveExam(courseId, examId))
            _saveExam.value = ResultViewState.Loading(false)
        }
    }

    fun examDetail(courseId: Long, examId: Long) {
        _examDetail.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _examDetail.postValue(repository.examDetail(courseId, examId))
            _examDetail.value = ResultViewState.Loading(false)
        }
    }
}
