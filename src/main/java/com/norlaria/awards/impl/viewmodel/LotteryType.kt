/*
 * Maps each lottery kind to the integer code held in value.
 */
package com.norlaria.awards.impl.viewmodel

enum class LotteryType(val value: Int) {
    FREE(0),
    PREMIUM(2)
}
