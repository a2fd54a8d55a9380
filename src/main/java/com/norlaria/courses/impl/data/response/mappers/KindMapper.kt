/*
 * Copies a kind response's id, name and slug one to one into a KindModel, with no defaults or
 * transformations.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.KindResponse
import com.norlaria.courses.impl.viewmodel.model.KindModel

object KindMapper {

    fun transformKindResponseToModel(response: KindResponse): KindModel {
        return KindModel(
            id = response.id,
            name = response.name,
            slug = response.slug,
        )
    }
}
