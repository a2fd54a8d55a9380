/*
 * Drives two report flows for the UI: loading the report options and sending a report on a video.
 * Both are delegated to OptionsVideoUseCase and published as ResultViewState LiveData. Every call
 * sets Loading(true) synchronously, then runs the use case in viewModelScope, so pending work is
 * cancelled when the ViewModel is cleared.
 */
package com.norlaria.video.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.OptionReportModel
import com.norlaria.video.impl.viewmodel.usecase.OptionsVideoUseCase

import kotlinx.coroutines.launch

class OptionsVideoViewModel(private val optionsVideoUseCase: OptionsVideoUseCase) : ViewModel() {


    private val _getOptionsReport: MutableLiveData<ResultViewState<List<OptionReportModel>>> =
        MutableLiveData()
    val getOptionsReport: LiveData<ResultViewState<List<OptionReportModel>>> = _getOptionsReport

    private val _sendReport: MutableLiveData<ResultViewState<Unit>> =
        MutableLiveData()
    val sendReport: LiveData<ResultViewState<Unit>> = _sendReport


    fun getOptionsReport() {
        _getOptionsReport.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // postValue defers the result to a later main-thread dispatch, while the next line
            // sets Loading(false) at once, so observers see Loading(false) before the result.
            _getOptionsReport.postValue(optionsVideoUseCase.getOptionsReport())
            _getOptionsReport.value = ResultViewState.Loading(false)
        }
    }

    /**
     * Follows the same Loading(true), Loading(false), result sequence as getOptionsReport, and
     * passes idOptionReport to the use case unchanged.
     */
    fun reportVideo(norlariaVideoModel: NorlariaVideoModel, idOptionReport: Int) {
        _sendReport.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _sendReport.postValue(optionsVideoUseCase.reportVideo(norlariaVideoModel,idOptionReport))
            _sendReport.value = ResultViewState.Loading(false)
        }
    }



    fun notInterestingAuthor(norlariaVideoModel: NorlariaVideoModel) {

    }

    fun notInterestingVideo(norlariaVideoModel: NorlariaVideoModel) {

    }




}
