/*
 * Copies a nullable main-project response into a MainProjectModel, returning null when the
 * response is null. Title, description, image, instructions, course and both timestamps pass
 * through unchanged, with no defaults applied.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.MainProjectResponse
import com.norlaria.courses.impl.viewmodel.model.MainProjectModel

object MainProjectMapper {

    fun transformMainProjectResponseToModel(response: MainProjectResponse?): MainProjectModel? {
        return response?.let {
            MainProjectModel(
                id = it.id,
                name = it.title,
                description = it.description,
                image = it.image,
                instructions = it.instructions,
                course = it.course,
                created = it.created,
                modified = it.modified,
            )
        }
    }
}
