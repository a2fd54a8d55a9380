/*
 * String identifiers for feature activities, kept in one object so all callers use the same
 * values.
 */
package com.norlaria.base.ui.loader

object FeatureConstants {
    const val MAIN_ACTIVITY = "MAIN_ACTIVITY"
    const val SEARCH_COURSES_ACTIVITY = "SEARCH_COURSES_ACTIVITY"
}
