/*
 * The reward in a B2B lottery result. Its description and image may be null.
 */
package com.norlaria.awards.impl.data.response

data class B2BReward(
    val id: Int,
    val name: String,
    val description: String? = null,
    val image: String? = null
)
