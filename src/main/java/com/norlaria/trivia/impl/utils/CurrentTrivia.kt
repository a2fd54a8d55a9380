/*
 * Holds the current trivia as process-wide state; reads and writes of the reference lock on the
 * object.
 */
package com.norlaria.trivia.impl.utils

import com.norlaria.trivia.impl.viewmodel.model.Trivia

object CurrentTrivia {
    private var currentTrivia: Trivia? = null
    fun setCurrentTrivia(value: Trivia?) {
        synchronized(this) {
            currentTrivia = value
        }
    }
    fun getCurrentTrivia(): Trivia? {
        synchronized(this) { return currentTrivia }
    }
    fun updateAmIEnrolled(amIEnrolled: Boolean) {
        // Mutates the stored trivia in place, and does nothing when none is set.
        getCurrentTrivia()?.amIEnrolled = amIEnrolled
    }
}
