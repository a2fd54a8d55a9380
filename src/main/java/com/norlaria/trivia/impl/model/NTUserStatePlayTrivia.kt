/*
 * Ranks a player's game state by rawValue, from disconnected at 0 up to winner at 4.
 */
package com.norlaria.trivia.impl.model

enum class NTUserStatePlayTrivia(val rawValue: Int) {
    winner(4),
    eliminated(3),
    playing(2),
    connected(1),
    disconnected(0)
}
