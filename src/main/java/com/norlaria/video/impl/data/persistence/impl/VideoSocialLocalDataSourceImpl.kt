/*
 * Keeps the excluded-video list as one JSON string in preferences under a single key. Every change
 * reads the whole list through getListVideoExcluded, edits a copy, and writes the full list back,
 * so each write replaces the stored value instead of appending to it. A missing, blank or
 * unparsable value reads as an empty list.
 */
package com.norlaria.video.impl.data.persistence.impl

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlaria.persistence.api.PreferencesManager
import com.norlaria.video.impl.data.persistence.VideoSocialLocalDataSource
import com.norlaria.video.impl.data.persistence.model.VideoSocialExcludedModel

class VideoSocialLocalDataSourceImpl(
    private val preferencesManager: PreferencesManager,
    private val gson: Gson
) : VideoSocialLocalDataSource {

    companion object{
        private const val EXCLUDED_LIST_KEY = "EXCLUDED_LIST_KEY"
    }

    override fun addVideoSocialToExcluded(model: VideoSocialExcludedModel) {
        val actualList = getListVideoExcluded().toMutableList()
        // contains compares both idVideo and timestamp, so the same id with a different timestamp
        // is added again.
        if (actualList.contains(model)) return
        actualList.add(model)
        preferencesManager.setString(EXCLUDED_LIST_KEY, gson.toJson(actualList).toString())
    }

    override fun removeVideoSocialToExcluded(model: VideoSocialExcludedModel) {
        val actualList = getListVideoExcluded().toMutableList()
        if (!actualList.contains(model)) return
        actualList.remove(model)
        preferencesManager.setString(EXCLUDED_LIST_KEY, gson.toJson(actualList).toString())
    }

    override fun getListVideoExcluded(): List<VideoSocialExcludedModel> {
        val listJsonString = preferencesManager.getString(EXCLUDED_LIST_KEY)
        val arrayList = mutableListOf<VideoSocialExcludedModel>()
        if (listJsonString.isNullOrBlank()) return arrayList
        try {
            val listType = object : TypeToken<List<VideoSocialExcludedModel>>() {}.type
            // A parse failure is only printed, and the list stays empty.
            arrayList.addAll(gson.fromJson(listJsonString, listType)!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Caps the result at 100 entries, skipping the first one
        if (arrayList.size > 100) {
            // Example: with 105 stored entries, indexes 1 through 100 are returned.
            return arrayList.subList(1, 101)
        }
        return arrayList
    }

    override fun deleteByListInExcludedList(list: List<VideoSocialExcludedModel>) {
        if (list.isNullOrEmpty()) return
        val actualList = getListVideoExcluded().toMutableList().also { it.removeAll(list) }
        preferencesManager.setString(EXCLUDED_LIST_KEY, gson.toJson(actualList).toString())
    }

    override fun deleteAllVideos() {
        // Writes an empty JSON array, which later reads back as an empty list.
        preferencesManager.setString(EXCLUDED_LIST_KEY, gson.toJson(listOf<VideoSocialExcludedModel>()).toString())
    }

}
