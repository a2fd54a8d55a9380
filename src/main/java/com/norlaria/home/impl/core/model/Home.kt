/*
 * Groups an ordered list of sections under one numeric id.
 */
package com.norlaria.home.impl.core.model

data class Home(
    val id: Int,
    val sections: List<Section>
)
