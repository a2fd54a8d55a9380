/*
 * One social video as the screens show it: media links, author, counters with their short display
 * text, the viewer's state and the sponsored/advertising fields. Parcelable so lists of videos
 * travel in intents and bundles; every field has a default so an empty model can be built.
 */
package com.norlaria.video.impl.viewmodel.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NorlariaVideoModel(
    var id: Int = 0,
    var description: String = "",
    val cover: String? = null,
    val download: Boolean = false,
    var privacy: String = "",
    var user: UserVideoOwnerModel? = null,
    var countLikes: Int = 0,
    var countLikeFormat: String = "",
    var countShares: Int = 0,
    var countSharesFormat: String = "",
    var countComments: Int = 0,
    var countCommentsFormat: String = "",
    var countFavorites: Int = 0,
    var countFavoritesFormat: String = "",
    val videoUrl: String? = null,
    var urlVideoDash: String? = null,
    val videoUri: Uri? = null,
    val owner: Boolean = false,
    var isLikedByMe: Boolean = false,
    var following: Boolean = false,
    var isMyFavorite: Boolean = false,
    val isMain: Boolean = false,
    val advertisedCourseSlug: String? = null,
    val advertisedSpecializationSlug: String? = null,
    val advertiseAllCourses: Boolean? = null,
    var isAdvertisingShown: Boolean = false,
    val isAdvertising: Boolean? = null,
    val adsKey: String? = null,
    val adsType: String? = null,
    val adsValue: String? = null,
    val created: String? = null,
    var image: String? = null,
    val url: String? = null,
    var wasSeen: Boolean = false
) : Parcelable
