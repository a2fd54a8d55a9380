/*
 * Holds one user search result, keeping follower and video counts alongside their preformatted
 * display strings.
 */
package com.norlaria.search.impl.ui.models

data class UserMatchModel(
    val id: Long,
    val name: String,
    val username: String,
    val description: String,
    val image: String,
    val followers: Int,
    val folowersFormat: String,
    val postedVideos: Int,
    val postedVideosFormat: String
)
