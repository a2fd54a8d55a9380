/*
 * Pairs a medal's display name with an integer image value.
 */
package com.norlaria.ranking.impl.viewmodel.model

data class MedalModel2(val name: String, val image: Int)
