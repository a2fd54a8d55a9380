/*
 * Gson model of one trivia reward, mapping JSON keys to name, description, quantity, image and an
 * integer position.
 */
package com.norlaria.trivia.impl.data.response

import com.google.gson.annotations.SerializedName

data class RewardTriviaResponse(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("image") val image: String,
    @SerializedName("position") val position: Int
)
