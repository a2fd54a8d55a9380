/*
 * Three states, each paired with a single-letter code in state.
 */
package com.norlaria.courses.impl.viewmodel.model

enum class StateEnum(val state: String) {
    NO_INITIATED("N"),
    IN_PROGRESS("P"),
    COMPLETED("C")
}
