/*
 * Lists two header states, each carrying a count, and both counts are zero.
 */
package com.norlaria.courses.impl.viewmodel.model

enum class HeaderStateEnum(val count: Int) {
    NO_HEADER(0),
    TITLE(0),
}
