/*
 * Keys naming the user, video and course search fields, visible only inside the module.
 */
package com.norlaria.search.impl.data.network.api

internal object SearchConstant{
     const val FIELD_SEARCH_USERS = "fieldSearchUsers"
     const val FIELD_SEARCH_VIDEOS = "fieldSearchVideos"
     const val FIELD_SEARCH_COURSES = "fieldSearchCourses"
}
