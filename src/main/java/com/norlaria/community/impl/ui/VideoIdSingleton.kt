/*
 * Holds one app-wide observable video id that any screen can set, or reset to null, while others
 * observe it through read-only LiveData.
 */
package com.norlaria.community.impl.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object VideoIdSingleton {
    private val _videoId = MutableLiveData<String?>()
    val videoId: LiveData<String?> get() = _videoId

    fun setVideoId(id: String) {
        _videoId.value = id
    }

    fun clear() {
        _videoId.value = null
    }
}
