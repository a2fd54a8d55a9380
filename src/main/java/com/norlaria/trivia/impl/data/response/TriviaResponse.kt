/*
 * Holds one trivia game as Gson reads it from JSON. Each field is bound to a snake_case key
 * through @SerializedName, and rewards arrive as a nested list of RewardTriviaResponse objects.
 */
package com.norlaria.trivia.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Only category and the two streaming URLs are nullable. The start time stays the raw JSON string,
 * and nothing here parses it.
 */
data class TriviaResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("category")
    val category: String?,
    @SerializedName("tips")
    val tips: String,
    @SerializedName("rules")
    val rules: String,
    @SerializedName("start_datetime")
    val startDateTime: String,
    @SerializedName("response_time_per_question")
    val responseTimePerQuestion: Int,
    @SerializedName("rewards")
    val rewards: List<RewardTriviaResponse>,
    @SerializedName("number_of_enrolled")
    val numberOfEnrolled: Int,
    @SerializedName("am_i_enrolled")
    val amIEnrolled: Boolean,
    @SerializedName("streaming_url")
    val streamingUrl: String?,
    @SerializedName("streaming_end_url")
    val streamingUrlEnd: String?,
)
