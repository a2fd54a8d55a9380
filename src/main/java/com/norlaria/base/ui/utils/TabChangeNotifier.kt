package com.norlaria.base.ui.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Shares one tab index across the app; changeTab must run on the main thread because it sets
 * value.
 */
object TabChangeNotifier {
    private val _tabIndex = MutableLiveData<Int>()
    val tabIndex: LiveData<Int> get() = _tabIndex

    fun changeTab(index: Int) {
        _tabIndex.value = index
    }
}
