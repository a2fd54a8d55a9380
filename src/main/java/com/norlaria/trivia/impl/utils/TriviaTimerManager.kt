/*
 * Exposes the remaining countdown milliseconds as a Flow; TriviaGameFirebaseUtils implements it.
 */
package com.norlaria.trivia.impl.utils

import kotlinx.coroutines.flow.Flow

interface TriviaTimerManager {
    fun getCurrentTimeRemainingFlow(): Flow<Long>
}
