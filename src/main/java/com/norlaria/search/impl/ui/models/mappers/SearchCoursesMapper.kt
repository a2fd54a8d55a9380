/*
 * Turns a course search JSON reply into course groups, keeping only those with a known product
 * type.
 */
package com.norlaria.search.impl.ui.models.mappers

import com.google.gson.JsonObject
import com.norlaria.base.business.ProductTypesEnum
import com.norlaria.base.data.utils.getJsonArray
import com.norlaria.base.data.utils.getJsonObject
import com.norlaria.search.impl.ui.models.CourseGroupModel

object SearchCoursesMapper {

    /**
     * A missing hits object or array gives an empty list; each hits item must be a JSON object, or
     * asJsonObject throws.
     */
    fun parseSearchCoursesGroupsResult(
        jsonObject: JsonObject
    ): List<CourseGroupModel> =
        jsonObject.getJsonObject("hits")
            ?.getJsonArray("hits")
            ?.map { it.asJsonObject }
            ?.map { headersList -> CourseGroupModel.fromJson(headersList) }
            ?.filter { it.typeId in ProductTypesEnum.values().map { it.id } } ?: emptyList()
}
