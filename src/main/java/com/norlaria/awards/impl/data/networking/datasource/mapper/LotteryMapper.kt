/*
 * Converts a lottery response into the LotteryModel the view layer uses. It turns date fields into
 * time values and display strings, and fills null fields with zero or empty defaults. The public
 * transformResponseToModel builds the lottery and hands rewards to
 * transformRewardsResponseToModel, which sorts them and builds each reward's winners and its medal
 * through the private overload.
 */
package com.norlaria.awards.impl.data.networking.datasource.mapper

import com.norlaria.awards.impl.data.response.LotteryResponse
import com.norlaria.awards.impl.data.response.RewardResponse
import com.norlaria.awards.impl.viewmodel.model.LotteryModel
import com.norlaria.awards.impl.viewmodel.model.MedalModel
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.awards.impl.viewmodel.model.WinnerAwardModel
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.utils.formatDateTimeZone
import com.norlaria.base.ui.utils.formatToDateTimeZone
import com.norlaria.profile.impl.data.entities.responses.MedalResponse

object LotteryMapper {

    fun transformResponseToModel(response: LotteryResponse): LotteryModel {
        // startDate takes the time of the parsed start, or zero when the parse yields null.
        val startDate = response.start.formatToDateTimeZone()
        // endDate and endTime are formatted from end, while date is parsed from the
        // response's date field. A null end gives two empty strings.
        val endDate = response.end
        val closeDate = response.date
        return LotteryModel(
            id = response.id,
            startDate = startDate?.time.orZero(),
            endDate = endDate?.formatDateTimeZone("dd/MM/yyyy").orEmpty(),
            endTime = endDate?.formatDateTimeZone("HH:mm").orEmpty(),
            date = closeDate.formatToDateTimeZone()?.time.orZero(),
            link = response.link,
            rewards = transformRewardsResponseToModel(response.rewards).orEmpty(),
            pointsUser = response.points,
            pointsTop = response.pointsTop.orZero(),
            tier = response.tier.orZero(),
            info = response.info.orEmpty()
        )
    }

    private fun transformRewardsResponseToModel(rewards: List<RewardResponse>?): List<ProductAwardModel>? {
        // Rewards are ordered by position before mapping. A null list stays null here and becomes
        // an empty list in the caller. Names and descriptions are trimmed, and a winner's full
        // name joins first and last name with a single space.
        return rewards?.sortedBy { it.position }?.map { reward ->
            ProductAwardModel(
                idProductAward = reward.id,
                nameProduct = reward.name.trim(),
                description = reward.description.trim(),
                image = reward.image.orEmpty(),
                quantity = reward.quantity,
                winners = reward.winners.map { winner ->
                    WinnerAwardModel(
                        userId = winner.id,
                        userFullName = "${winner.user.firstName} ${winner.user.lastName}",
                        nickName = winner.user.username.orEmpty(),
                        userPhotoProfile = winner.user.imageProfile.orEmpty(),
                        awardDeliveryDate = winner.date
                    )
                },
                rankingLabel = reward.ranking.orEmpty(),
                medal = transformResponseToModel(reward.medal)
            )
        }
    }

    /**
     * A missing medal still yields a MedalModel, with every field set to an empty string.
     */
    private fun transformResponseToModel(medal: MedalResponse?): MedalModel {
        return MedalModel(
            name = medal?.name.orEmpty(),
            description = medal?.description.orEmpty(),
            image = medal?.image.orEmpty()
        )
    }
}
