/*
 * Joins list items with commas, dropping brackets and spaces, so [1, 2, 3] gives "1,2,3".
 */
package com.norlaria.base.data.utils

fun List<Int>.listIdsFormat(): String {
    return this.toString().replace("[", "").replace("]", "").replace(" ", "")
}

fun List<String>.listStringFormat(): String {
    return this.toString().replace("[", "").replace("]", "").replace(" ", "")
}
