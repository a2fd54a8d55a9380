/*
 * Converts a reward from its response form into a Parcelable model that can be passed between
 * screens.
 */
package com.norlaria.trivia.impl.viewmodel.model

import android.os.Parcelable
import com.norlaria.trivia.impl.data.response.RewardTriviaResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardTrivia(
    val name: String,
    val description: String,
    val quantity: Int,
    val image: String?,
    val position: Int
): Parcelable {

    companion object {

        /**
         * Copies each field one to one, so image stays nullable exactly as the response gives it.
         */
        fun mapper(response: RewardTriviaResponse): RewardTrivia =
            RewardTrivia(
                name = response.name,
                description = response.description,
                quantity = response.quantity,
                image = response.image,
                position = response.position
            )
    }
}
