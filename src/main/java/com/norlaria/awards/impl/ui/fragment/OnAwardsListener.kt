/*
 * Callbacks the awards screen uses to ask its host activity to navigate.
 */
package com.norlaria.awards.impl.ui.fragment

interface OnAwardsListener {
    fun goToCommunity()
    fun goToCourses()
}
