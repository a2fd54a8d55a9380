/*
 * Copies the approval flag, in-progress flag, remaining attempts and next attempt of an exam
 * response unchanged into an ExamModel. The response here is non-null, unlike in the neighbouring
 * nullable mappers.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.ExamResponse
import com.norlaria.courses.impl.viewmodel.model.ExamModel

object ExamMapper {

    fun transformExamResponseToModel(response: ExamResponse): ExamModel {
        return ExamModel(
            approved = response.approved,
            inProgress = response.inProgress,
            attemptsLeft = response.attemptsLeft,
            nextAttempt = response.nextAttempt
        )
    }
}
