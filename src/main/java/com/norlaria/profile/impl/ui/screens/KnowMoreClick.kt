/*
 * Wraps onClickKnowMore as a function object and forwards every call to it.
 */
package com.norlaria.profile.impl.ui.screens

internal class KnowMoreClick(
    private val onClickKnowMore: () -> Unit
) : () -> Unit {

    override fun invoke() = onClickKnowMore()
}
