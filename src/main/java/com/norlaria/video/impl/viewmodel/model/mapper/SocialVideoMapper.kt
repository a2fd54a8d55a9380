/*
 * Turns social video responses into NorlariaVideoModel items. Every path drops entries whose video
 * field is null or blank before mapping, so only items with a video reach the UI. The single-item
 * transform is shared by the list and advertising overloads. It also fills precomputed short
 * counts and fixed starting values for client-side fields.
 */
package com.norlaria.video.impl.viewmodel.model.mapper

import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.utils.getShortNumberCompact
import com.norlaria.video.impl.data.response.AdvertisingSocialVideoResponse
import com.norlaria.video.impl.data.response.SocialVideoResponse
import com.norlaria.video.impl.viewmodel.model.NorlariaAdvertisingVideoModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

object SocialVideoMapper {

    /**
     * A null list stays null rather than becoming empty. For example, three items where one has a
     * blank video give two models.
     */
    fun transform(list: List<SocialVideoResponse>?): List<NorlariaVideoModel>? {
        return list?.filter { !it.video.isNullOrBlank() }?.map { transform(it) }
    }

    /**
     * A null input or null data gives an empty list, and a null start or period becomes 0 through
     * orZero.
     */
    fun transform(data: AdvertisingSocialVideoResponse?): NorlariaAdvertisingVideoModel {
        return NorlariaAdvertisingVideoModel(
            videos = data?.data?.filter { !it.video.isNullOrBlank() }?.map { transform(it) }
                ?: listOf(),
            start = data?.start.orZero(),
            period = data?.period.orZero()
        )
    }

    /**
     * Uses video720 when it is non-blank, otherwise the plain video field, and img takes url with
     * image as the fallback. videoUri starts null and isAdvertisingShown starts false.
     * alreadyFollow is false when the user is missing.
     */
    fun transform(video: SocialVideoResponse): NorlariaVideoModel {
        return NorlariaVideoModel(
            id = video.id,
            description = video.description ?: "",
            cover = video.cover,
            download = video.download,
            privacy = video.privacy,
            user = UserVideoOwnerMapper.transform(video.user),
            countLikes = video.countLikes,
            countLikeFormat = video.countLikes.getShortNumberCompact(),
            countShares = video.countShares,
            countSharesFormat = video.countShares.getShortNumberCompact(),
            countComments = video.countComments,
            countCommentsFormat = video.countComments.getShortNumberCompact(),
            countFavorites = video.countFavorites,
            countFavoritesFormat = video.countFavorites.getShortNumberCompact(),
            videoUrl = if (!video.video720.isNullOrBlank()) video.video720 else video.video,

            urlVideoDash = video.urlVideo ?: video.video,
            videoUri = null,
            owner = video.owner,
            isLikedByMe = video.liked,
            following = video.user?.alreadyFollow.orFalse(),
            isMyFavorite = video.isMyFavorite,
            isMain = video.isMain,
            advertisedCourseSlug = video.advertisedCourseSlug,
            advertisedSpecializationSlug = video.advertisedSpecializationSlug,
            advertiseAllCourses = video.advertiseAllCourses.orFalse(),
            isAdvertisingShown = false,
            isAdvertising = video.isAdvertising,
            adsKey = video.adsKey,
            adsType = video.adsType,
            adsValue = video.adsValue,
            created = video.created,
            image = video.url ?: video.image,
            url = video.url,
        )
    }

}
