/*
 * Search text callback that discards every string it receives.
 */
package com.norlaria.courses.impl.ui.screens

private object SearchTextIgnored : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
