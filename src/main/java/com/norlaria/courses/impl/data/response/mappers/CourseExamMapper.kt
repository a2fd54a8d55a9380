/*
 * Builds the exam summary model holding the question count and the minimum score.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.CourseExamResponse
import com.norlaria.courses.impl.viewmodel.model.CourseExamModel

object CourseExamMapper {
    /**
     * Never returns null: a null response gives a CourseExamModel whose qtyQuestions and
     * scoreMinimum are both null.
     */
    fun transformCourseExamResponseToModel(response: CourseExamResponse?): CourseExamModel {
        return CourseExamModel(
            qtyQuestions = response?.qtyQuestions, scoreMinimum = response?.scoreMinimum
        )
    }
}
