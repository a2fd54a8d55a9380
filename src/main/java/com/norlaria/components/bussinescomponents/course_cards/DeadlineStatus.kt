/*
 * Defines the two deadline states, urgent or informational; the enum is internal, so only this
 * module sees it, and its constants carry no data.
 */
package com.norlaria.components.bussinescomponents.course_cards

/**
 * Represents the type of status associated with a deadline.
 *
 * The [DeadlineStatus] enum class has two possible values:
 * - **Warning**: Indicates that the deadline requires attention.
 * - **Info**: Represents general information.
 */
internal enum class DeadlineStatus {
    Warning, // Indicates a urgent status or attention.
    Info // Represents a general info
}
