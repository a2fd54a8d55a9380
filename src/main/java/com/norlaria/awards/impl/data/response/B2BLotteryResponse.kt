/*
 * Holds one page of lottery results from the server, with count and next/previous page links.
 */
package com.norlaria.awards.impl.data.response

data class B2BLotteryResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<B2BLotteryResult>
)
