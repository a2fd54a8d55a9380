/*
 * Holds everything the community screen shows at once: the video list, one advertising video
 * entry, the current plan, the role, the login state and the user's points.
 */
package com.norlaria.community.impl.viewmodel.model

import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.video.impl.viewmodel.model.NorlariaAdvertisingVideoModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

data class CommunityModel(
    val videos: List<NorlariaVideoModel>,
    val advertisingVideos: NorlariaAdvertisingVideoModel,
    val currentPlan: Plan,
    val role: String,
    val isLogged: Boolean,
    val myPoints: Int
)
