/*
 * Builds the awards screen state by calling the session and lottery repositories one after
 * another, returning the first Error result unchanged so that later calls are skipped.
 * getLotteryForUser fills a single AwardsModel from the current lottery, while getLotteryForUser2
 * fills separate free and premium sections inside AwardsModel2. Both ask for the user's points
 * only when a session user exists. Before the last winners' rewards are stored, the private
 * helpers expand them so that each entry carries one winner.
 */
package com.norlaria.awards.impl.viewmodel.usecase

import com.norlaria.awards.impl.data.repository.LotteryRepository
import com.norlaria.awards.impl.viewmodel.LotteryType
import com.norlaria.awards.impl.viewmodel.model.AwardsModel
import com.norlaria.awards.impl.viewmodel.model.AwardsModel2
import com.norlaria.awards.impl.viewmodel.model.FreeAwardsModel
import com.norlaria.awards.impl.viewmodel.model.PremiumAwardsModel
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.awards.impl.viewmodel.model.WinnerAwardModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.session.impl.repository.SessionRepository

/**
 * Keeps no state beyond the two repositories, so every call reads the session again and queries
 * the endpoints again without caching anything here.
 */
class AwardsUseCase(
    private val lotteryRepository: LotteryRepository,
    private val sessionRepository: SessionRepository
) {

    // Flattens the rewards so that each entry holds exactly one winner
    private fun transformRewardsModelByWinners(rewards: List<ProductAwardModel>?) =
        mutableListOf<ProductAwardModel>().apply {
            // A null rewards list leaves the result empty, and a reward with no winners adds
            // nothing. A reward with three winners adds three entries that share its id, trimmed
            // name and description, image and quantity.
            rewards?.forEach { rewardModel ->

                rewardModel.winners.forEach { winnerModel ->

                    val newAwardModel = ProductAwardModel(
                        rewardModel.idProductAward,
                        rewardModel.nameProduct.trim(),
                        rewardModel.description.trim(),
                        rewardModel.image,
                        rewardModel.quantity,

                        listOf(
                            WinnerAwardModel(
                                userId = winnerModel.userId,
                                userFullName = winnerModel.userFullName,
                                nickName = winnerModel.nickName,
                                userPhotoProfile = winnerModel.userPhotoProfile
                            )
                        )
                    )

                    // awardDeliveryDate and tier are not passed on this path, so every copy takes
                    // the constructor's default values for them.
                    add(newAwardModel)
                }

            }
        }

    // Flattens the rewards so that each entry holds exactly one winner, keeping the reward's tier
    private fun transformRewardsModelByWinners(
        rewards: List<ProductAwardModel>?,
        tier: Int
    ) = mutableListOf<ProductAwardModel>().apply {
        // Expands rewards the same way as above, but each copy also carries the winner's
        // awardDeliveryDate and the source reward's tier.
        rewards?.forEach { rewardModel ->

            rewardModel.winners.forEach { winnerModel ->

                val newAwardModel = ProductAwardModel(
                    rewardModel.idProductAward,
                    rewardModel.nameProduct.trim(),
                    rewardModel.description.trim(),
                    rewardModel.image,
                    rewardModel.quantity,

                    listOf(
                        WinnerAwardModel(
                            userId = winnerModel.userId,
                            userFullName = winnerModel.userFullName,
                            nickName = winnerModel.nickName,
                            userPhotoProfile = winnerModel.userPhotoProfile,
                            awardDeliveryDate = winnerModel.awardDeliveryDate
                        )
                    ),
                    rewardModel.tier
                )

                add(newAwardModel)
            }

        }
    }

    /**
     * Reads four endpoints in a fixed order and builds the free and premium sections from a single
     * shared last-winners response.
     */
    suspend fun getLotteryForUser2(): ResultViewState<AwardsModel2> {

        // Stays 0 for a guest with no session user, and also when the points call succeeds but
        // carries null data.
        var myPoints = 0

        val currentUser = sessionRepository.getUser()

        // endpoint 1
        if (currentUser != null) {
            lotteryRepository.getMyPoints().also { resultViewState ->
                if (resultViewState is ResultViewState.Error)
                    // A failed points call aborts the whole load instead of showing zero points.
                    return resultViewState

                // A non-Error state that is not Success also leaves the points at 0.
                myPoints = (resultViewState as? ResultViewState.Success)?.data ?: 0
            }
        }

        // endpoint 2
        val lastWinnersResult = lotteryRepository.getLastWinners()

        if (lastWinnersResult is ResultViewState.Error)
            return lastWinnersResult

        // The safe cast makes lastWinners null for any non-Success state, and a null list later
        // expands into empty winner rewards.
        val lastWinners = (lastWinnersResult as? ResultViewState.Success)?.data

        // endpoint 3: Lottery
        val freeLotteryRes = lotteryRepository.lotteryCurrent(LotteryType.FREE.value)

        // Both lotteries come from the same lotteryCurrent call and differ only in the LotteryType
        // value passed to it.
        if (freeLotteryRes is ResultViewState.Error)
            return freeLotteryRes

        val freeLottery = (freeLotteryRes as? ResultViewState.Success)?.data

        // endpoint 4: Lottery
        val premiumLotteryRes = lotteryRepository.lotteryCurrent(LotteryType.PREMIUM.value)

        if (premiumLotteryRes is ResultViewState.Error)
            return premiumLotteryRes

        val premiumLottery = (premiumLotteryRes as? ResultViewState.Success)?.data

        // The free and premium sections get the same user, points and last-winner date, and each
        // gets its own expanded copy of the last-winner rewards. The remaining fields come from
        // the matching lottery.
        val freeAwardsModel = FreeAwardsModel(
            user = currentUser,
            actualPoints = myPoints,
            pointsTop = freeLottery?.pointsTop.orZero(),
            dateToResetPointsMillis = freeLottery?.endDate.orEmpty(),
            timeToResetPointsMillis = freeLottery?.endTime.orEmpty(),
            nextLotteryDateMillis = freeLottery?.date.orZero(),
            lotteryLink = freeLottery?.link.orEmpty(),
            listLottery = freeLottery?.rewards.orEmpty(),
            winnersDateMillis = lastWinners?.date.orZero(),
            listWinnersLottery = transformRewardsModelByWinners(
                lastWinners?.rewards,
                freeLottery?.tier.orZero()
            ),
            tier = freeLottery?.tier.orZero()
        )

        val premiumAwardsModel = PremiumAwardsModel(
            user = currentUser,
            actualPoints = myPoints,
            pointsTop = premiumLottery?.pointsTop.orZero(),
            dateToResetPointsMillis = premiumLottery?.endDate.orEmpty(),
            timeToResetPointsMillis = premiumLottery?.endTime.orEmpty(),
            nextLotteryDateMillis = premiumLottery?.date.orZero(),
            lotteryLink = premiumLottery?.link.orEmpty(),
            listLottery = premiumLottery?.rewards.orEmpty(),
            winnersDateMillis = lastWinners?.date.orZero(),
            listWinnersLottery = transformRewardsModelByWinners(
                lastWinners?.rewards,
                premiumLottery?.tier.orZero()
            ),
            tier = premiumLottery?.tier.orZero()
        )


        // Reached only when no call returned Error, so missing data appears as fallback values
        // rather than as a failure.
        return ResultViewState.Success(
            AwardsModel2(
                freeAwardsModel,
                premiumAwardsModel
            )
        )
    }

    /**
     * Single-lottery variant that makes three calls in order with the same early return on Error.
     * It calls lotteryCurrent without a type argument.
     */
    suspend fun getLotteryForUser(): ResultViewState<AwardsModel> {
        // Stays 0 when there is no session user or when the points data is null.
        var myPoints = 0

        // endpoint 0
        val currentUser = sessionRepository.getUser()

        // endpoint 1
        if (currentUser != null) {
            lotteryRepository.getMyPoints().also { resultViewState ->
                if (resultViewState is ResultViewState.Error)
                    return resultViewState

                myPoints = (resultViewState as? ResultViewState.Success)?.data ?: 0
            }
        }

        // endpoint 2
        val lotteryCurrentResult = lotteryRepository.lotteryCurrent()

        if (lotteryCurrentResult is ResultViewState.Error)
            return lotteryCurrentResult

        // A null lotteryCurrent leaves every field of the model at its fallback value below.
        val lotteryCurrent = (lotteryCurrentResult as? ResultViewState.Success)?.data

        // endpoint 3
        val lastWinnersResult = lotteryRepository.getLastWinners()

        if (lastWinnersResult is ResultViewState.Error)
            return lastWinnersResult

        // A null lastWinners gives an empty winner list and a last-winner date of 0L.
        val lastWinners = (lastWinnersResult as? ResultViewState.Success)?.data

        // Uses the overload without tier, so entries keep the constructor's default tier and no
        // delivery date.
        val cleanRewardsWinners = transformRewardsModelByWinners(lastWinners?.rewards)

        // Null lottery fields fall back explicitly: 0 for points, 0L for the dates, and empty
        // strings or lists for text and rewards.
        return ResultViewState.Success(
            AwardsModel(
                user = currentUser,
                actualPoints = myPoints,
                pointsTop = lotteryCurrent?.pointsTop ?: 0,
                dateToResetPointsMillis = lotteryCurrent?.endDate.orEmpty(),
                timeToResetPointsMillis = lotteryCurrent?.endTime.orEmpty(),
                nextLotteryDateMillis = lotteryCurrent?.date ?: 0L,
                lotteryLink = lotteryCurrent?.link.orEmpty(),
                listLottery = lotteryCurrent?.rewards.orEmpty(),
                winnersDateMillis = lastWinners?.date ?: 0L,
                listWinnersLottery = cleanRewardsWinners
            )
        )
    }

}
