/*
 * Defines the two deadline states, urgent or informational; its constants carry no data.
 */
package com.norlaria.components.bussinescomponents.course_cards

/**
 * Represents the type of status associated with a deadline.
 *
 * The [DeadlineStatus] enum class has two possible values:
 * - **Warning**: Indicates that the deadline requires attention.
 * - **Info**: Represents general information.
 */
enum class DeadlineStatus {
    Warning, // Indicates a urgent status or attention.
    Info // Represents a general info
}
