/*
 * Formats integers for display, with separators from the default locale.
 */
package com.norlaria.base.ui.extensions

/**
 * Abbreviates to one decimal with K, M or B, e.g. 1500 gives "1.5K" and 1234567 gives "1.2M";
 * negative values fall into the first branch unchanged.
 */
fun simplifyFollowersCount(followersCount: Int): String {
    return when {

        followersCount < 1000 -> {
            followersCount.toString()
        }
        followersCount < 999_950 -> {
            // Thousands
            String.format("%.1fK", followersCount / 1_000.0)
        }
        followersCount < 999_950_000 -> {
            // Millions
            String.format("%.1fM", followersCount / 1_000_000.0)
        }
        else -> {
            // Billions
            String.format("%.1fB", followersCount / 1_000_000_000.0)
        }
    }
}

/**
 * %,d inserts locale grouping separators, e.g. 1234567 gives "1,234,567" in English locales.
 */
fun Int.formatWithCommas(): String {
    return String.format("%,d", this)
}
