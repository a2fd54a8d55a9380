/*
 * Copies a current-lesson response field by field into a CurrentLessonModel, substituting "B" when
 * no video player is given, the same default CourseMapper uses for lessons embedded in courses.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.CurrentLessonResponse
import com.norlaria.courses.impl.viewmodel.model.CurrentLessonModel

object CurrentLessonMapper {

    fun transformCurrentLessonResponseToModel(response: CurrentLessonResponse): CurrentLessonModel {
        return CurrentLessonModel(
            idLesson = response.id,
            name = response.name,
            idModule = response.moduleId,
            videoVid = response.videoVid,
            videoPlayer = response.videoPlayer ?: "B",
            bunnyVid = response.bunnyVid,
        )
    }
}
