/*
 * Holds a nullable winner count plus lists of rules and top users.
 */
package com.norlaria.home.impl.core.model

data class SectionContent(
    val totalWinners: Int?,
    val rules: List<Rule>,
    val topUsers: List<TopUser>
)
