/*
 * Holds an exam's question count and its minimum score, which is kept as a string.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class CourseExamResponse(
    @SerializedName("qty_questions") val qtyQuestions: Int,
    @SerializedName("score_minimum") val scoreMinimum: String
)
