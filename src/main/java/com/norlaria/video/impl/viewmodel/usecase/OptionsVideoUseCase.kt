/*
 * Passes the per-video menu actions to VideoRepository: fetching the list of report reasons and
 * sending a report for one video. Both return the repository's ResultViewState unchanged.
 */
package com.norlaria.video.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.data.repository.VideoRepository
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.OptionReportModel

class OptionsVideoUseCase(
    private val videoRepository: VideoRepository,
) {

    suspend fun notInterestingVideo(
        norlariaVideoModel: NorlariaVideoModel
    ){

    }

    suspend fun notInterestingAuthor(
        norlariaVideoModel: NorlariaVideoModel
    ){

    }

    suspend fun getOptionsReport(
    ): ResultViewState<List<OptionReportModel>> = videoRepository.getOptionsReport()

    /**
     * Only the video's id reaches the repository, paired with the chosen report option id. The
     * rest of the model is not read here.
     */
    suspend fun reportVideo(
        norlariaVideoModel: NorlariaVideoModel,
        idOptionReport:Int
    ):ResultViewState<Unit> = videoRepository.sendReport(norlariaVideoModel.id,idOptionReport)

}
