/*
 * Converts B2B lottery results from the server into the app's view models. Each result is
 * flattened into a LotteryModel, and its medal and reward are wrapped in one ProductAwardModel.
 * Winner and medal models are built from the same result, so nested IDs and dates come from the
 * result.
 */
package com.norlaria.awards.impl.data.response

import com.norlaria.awards.impl.viewmodel.model.LotteryModel
import com.norlaria.awards.impl.viewmodel.model.MedalModel
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.awards.impl.viewmodel.model.WinnerAwardModel

// Extension function to convert B2BLotteryResponse to a list of LotteryModel
fun B2BLotteryResponse.toLotteryModelList(): List<LotteryModel> {
    // Order is kept one to one, so an empty results list gives an empty model list.
    return results.map { it.toLotteryModel() }
}

// Extension function to convert B2BLotteryResult to a LotteryModel
fun B2BLotteryResult.toLotteryModel(): LotteryModel {
    // Arguments are positional, so their order must follow the LotteryModel constructor. The two
    // System.currentTimeMillis() calls run separately and may differ slightly.
    return LotteryModel(
        id,
        System.currentTimeMillis(),
        created,
        "",
        System.currentTimeMillis(),
        "",
        listOf(this.toProductAwardModel()),
        null,
        rankingTop,
        position,
        ""
    )
}

/**
 * The count is always 1. The range string joins the bounds, so rankingLow 10 and rankingTop 50
 * give "10-50".
 */
fun B2BLotteryResult.toProductAwardModel() = ProductAwardModel(
    idProductAward = b2bMedal.id,
    nameProduct = b2bMedal.name,
    description = b2bMedal.description,
    image = b2bMedal.image,
    quantity = 1,
    winners = this.toWinnerAwardModelList(),
    tier = position,
    rankingLabel = "$rankingLow-$rankingTop",
    medal = this.toMedalModel()
)

fun B2BLotteryResult.toWinnerAwardModelList(): List<WinnerAwardModel> {
    // With a reward this gives one winner, and without one it gives an empty list. The winner's id
    // is the result id, not the reward id, and a null description or image becomes "".
    return b2bReward?.let { reward ->
        listOf(
            WinnerAwardModel(
                userId = id,
                userFullName = reward.name,
                nickName = reward.description ?: "",
                userPhotoProfile = reward.image ?: "",
                awardDeliveryDate = created
            )
        )
    } ?: emptyList()
}

/**
 * Copies the medal's name, description and image with no changes.
 */
fun B2BLotteryResult.toMedalModel() = MedalModel(
    name = b2bMedal.name,
    description = b2bMedal.description,
    image = b2bMedal.image
)
