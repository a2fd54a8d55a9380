/*
 * Maps each report option response to an OptionReportModel one to one, copying id, description and
 * active flag in order. An empty list yields an empty list.
 */
package com.norlaria.video.impl.viewmodel.model.mapper

import com.norlaria.video.impl.data.response.OptionToReportVideoResponse
import com.norlaria.video.impl.viewmodel.model.OptionReportModel

object OptionsReportMapper {
    fun transformResponseToModel(response: List<OptionToReportVideoResponse>): List<OptionReportModel> {
        return response.map {
            OptionReportModel(
                id = it.id,
                description = it.description,
                active = it.active
            )
        }
    }
}
