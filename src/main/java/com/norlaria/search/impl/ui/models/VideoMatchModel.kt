/*
 * Holds one video search hit and converts it into the shared NorlariaVideoModel, keeping raw counts
 * beside their display strings.
 */
package com.norlaria.search.impl.ui.models

import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

data class VideoMatchModel(
    val id: Int,
    val userId: Long,
    val username: String,
    val userImage: String,
    val privacy: String,
    val description: String,
    val image: String?,
    val date: String,
    val countLikes: Int,
    val countShares: Int,
    val countFavorites: Int,
    val countComments: Int,
    val likesFormat: String,
    val sharesFormat: String,
    val favoritesFormat: String,
    val commentsFormat: String,
    val videoUrlDash: String
) {
    fun mapToNorlariaVideoModel(): NorlariaVideoModel {
        // Inside apply, bare names refer to the new NorlariaVideoModel, so fields with shared names
        // need this@VideoMatchModel to read this model's values; likesFormat and the other
        // differently named fields resolve here directly.
        return NorlariaVideoModel().apply {
            id = this@VideoMatchModel.id
            // Because of the safe calls, user id, name and image are written only if the new model
            // already holds a user.
            user?.id = userId
            user?.username = username
            user?.imageProfile = userImage
            privacy = this@VideoMatchModel.privacy
            description = this@VideoMatchModel.description
            image = this@VideoMatchModel.image
            countLikes = this@VideoMatchModel.countLikes
            countLikeFormat = likesFormat
            countShares = this@VideoMatchModel.countShares
            countSharesFormat = sharesFormat
            countFavorites = this@VideoMatchModel.countFavorites
            countFavoritesFormat = favoritesFormat
            countComments = this@VideoMatchModel.countComments
            countCommentsFormat = commentsFormat
            urlVideoDash = videoUrlDash
        }
    }
}
