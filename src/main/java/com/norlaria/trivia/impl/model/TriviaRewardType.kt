/*
 * Lists the two kinds of trivia reward, cash or medal.
 */
package com.norlaria.trivia.impl.model

internal enum class TriviaRewardType {
    CASH,
    MEDAL
}
