/*
 * Converts module responses from the network layer into the mutable view models the course screens
 * use, mapping each module's lessons and each lesson's attached files in a nested pass. A null
 * list of modules yields null, while null lesson or file lists become empty lists, so callers
 * never see null there.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.FilesResponse
import com.norlaria.courses.impl.data.response.LessonResponse
import com.norlaria.courses.impl.data.response.ModuleResponse
import com.norlaria.courses.impl.viewmodel.model.Files
import com.norlaria.courses.impl.viewmodel.model.LessonModel
import com.norlaria.courses.impl.viewmodel.model.ModuleModel

internal object ModuleMapper {
    fun transformResponseToModel(list: List<ModuleResponse>?) =
        list?.map {
            ModuleModel(
                id = it.id,
                name = it.name.toString(),
                objective = it.objective.toString(),
                slug = it.slug.toString(),
                lessons = it.lessons?.map {
                    // Lessons are sorted by position after mapping, so positions 3, 1, 2 come out
                    // as 1, 2, 3; sortedBy is stable, so lessons with equal positions keep their
                    // response order.
                    transformLessons(it)
                }?.sortedBy { it.position }?.toMutableList() ?: mutableListOf(),
                showLessons = false
            )
        }?.toMutableList()

    /**
     * A null seconds value becomes 0.0 and a null files list becomes empty; text fields go through
     * toString, so a null one would become the text null.
     */
    private fun transformLessons(it: LessonResponse) =
        LessonModel(
            id = it.id,
            name = it.name.toString(),
            slug = it.slug.toString(),
            description = it.description.toString(),
            video_vid = it.video_vid,
            bunny_vid = it.bunnyVid,
            video_player = it.video_player,
            file = it.file,
            scorm_file = it.scormFile,
            seconds = it.seconds?.toDouble() ?: 0.0,
            current = it.current,
            position = it.position,
            completed = it.completed,
            public = it.public,
            files = it.files?.map {
                transformFiles(it)
            } ?: emptyList(),
            bunny_cdn_hostname = it.bunnyCdnHostname
        )

    private fun transformFiles(it: FilesResponse) = Files(
        description = it.description.toString(),
        file = it.file.toString()
    )
}
