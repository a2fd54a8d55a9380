/*
 * Callback that reports the index of a newly selected tab.
 */
package com.norlaria.home.impl.ui

interface OnTabChangeListener {
    fun onChangeTab(tabIndex: Int)
}
