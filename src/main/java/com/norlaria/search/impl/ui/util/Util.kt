/*
 * Maps product type ids to localized group headings and cuts search results down to at most two
 * groups, with the specialization group placed before the course group.
 */
package com.norlaria.search.impl.ui.util

import android.content.Context
import com.norlaria.base.R
import com.norlaria.base.business.ProductTypesEnum
import com.norlaria.search.impl.ui.models.CourseGroupModel

object Util {
    /**
     * Any id other than course or specialization gets an empty string, so callers receive a blank
     * heading rather than an error.
     */
    fun getCourseTypeTitle(context: Context, typeId: String): String {
        return when (typeId) {
            ProductTypesEnum.TYPE_COURSE.id -> context.getString(R.string.courses)
            ProductTypesEnum.TYPE_SPECIALIZATION.id -> context.getString(R.string.specialziations)
            else -> ""
        }
    }

    // Keeps only the first specialization group followed by the first course group.
    fun sortSearchResults(results: List<CourseGroupModel>): List<CourseGroupModel> {
        val list: MutableList<CourseGroupModel> = ArrayList()
        // Later groups of the same type and groups of other types are dropped. For example,
        // [course A, specialization B, course C] becomes [B, A], and an empty input gives an empty
        // list.
        val specializationCourses = results.firstOrNull { it.typeId == ProductTypesEnum.TYPE_SPECIALIZATION.id  }
        if (specializationCourses != null){
            list.add(specializationCourses)
        }

        val normalCourses = results.firstOrNull { it.typeId == ProductTypesEnum.TYPE_COURSE.id  }
        if (normalCourses != null){
            list.add(normalCourses)
        }

        return list
    }
}
