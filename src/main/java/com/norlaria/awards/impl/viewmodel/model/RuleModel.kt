/*
 * Pairs a rule's text with its points value as immutable data.
 */
package com.norlaria.awards.impl.viewmodel.model

data class RuleModel(
    val points: Int,
    val text: String
)
