/*
 * Builds a trivia winner from an untyped key-value map, turning each entry into text or a number.
 */
package com.norlaria.trivia.impl.viewmodel.model

import com.norlaria.base.ui.extensions.orZero

data class NTTriviaWinner (
        val fullName: String,
        val photo: String,
        val time: Double,
        val userId: String
){
    companion object {
        fun mapper(map: Map<String, Any?>): NTTriviaWinner {
            return NTTriviaWinner(
                    fullName = "${map["full_name"]}",
                    photo = "${map["photo"]}",
                    time = map["time"].toString().toDoubleOrNull().orZero(),
                    userId = "${map["user_id"]}"
            )
        }
    }
}
