/*
 * Builds an Exam from the raw JSON of an exam session. Each element of "questions" is converted by
 * QuestionsMapper, and the scalar fields are read with the base getX helpers. The values are then
 * handed to Exam by position, so their order must match its constructor parameters.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.google.gson.JsonObject
import com.norlaria.base.data.utils.getBoolean
import com.norlaria.base.data.utils.getDouble
import com.norlaria.base.data.utils.getInt
import com.norlaria.base.data.utils.getLong
import com.norlaria.base.data.utils.getString
import com.norlaria.courses.impl.viewmodel.model.Exam

object GetExamMapper {

    fun transformExamResponseToModel(jsonObject: JsonObject): Exam {
        val id = jsonObject.getLong("id")
        val listQuestionsArray = jsonObject.getAsJsonArray("questions")
        val listQuestions = listQuestionsArray.map {
            QuestionsMapper.transformQuestionResponseToModel(it.asJsonObject)
        }
        val createdDate = jsonObject.getString("created")
        // Both the total limit ("time") and the remaining time ("time_left") are read as doubles.
        val totalTimeLimit = jsonObject.getDouble("time")
        val remainingTime = jsonObject.getDouble("time_left")
        // The JSON key is "not_been_fully_display", which differs from the property name. Renaming
        // the key would stop the value from being read.
        val notBeenFullyDisplayed = jsonObject.getBoolean("not_been_fully_display")
        val maxDailyCertificates = jsonObject.getInt("max_daily_certificates")

        return Exam(
            id,
            listQuestions,
            createdDate,
            totalTimeLimit,
            remainingTime,
            notBeenFullyDisplayed,
            maxDailyCertificates
        )
    }
}
