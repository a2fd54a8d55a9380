/*
 * Holds what the free awards view shows (user, points, reset date and time, lottery and winners
 * lists, tier), with defaults so an empty instance can render, and turns a top percentage into
 * styled text.
 */
package com.norlaria.awards.impl.viewmodel.model

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.norlaria.awards.R
import com.norlaria.base.ui.extensions.ZERO
import com.norlaria.session.impl.repository.entities.UserEntity

data class FreeAwardsModel(
    val user: UserEntity? = null,
    val actualPoints: Int? = Int.ZERO,
    val pointsTop: Int? = Int.ZERO,
    val dateToResetPointsMillis: String = "",
    val timeToResetPointsMillis: String = "",
    val nextLotteryDateMillis: Long = 0,
    val lotteryLink: String = "",
    val listLottery: List<ProductAwardModel> = listOf(),
    val winnersDateMillis: Long = 0,
    val listWinnersLottery: List<ProductAwardModel> = listOf(),
    val tier: Int = 0
) {
    companion object {
        fun empty(): FreeAwardsModel = FreeAwardsModel()
    }

    /**
     * Branches on the pointsTop argument, not the field: 0–20 and 21–50 insert it with a percent
     * sign (15 becomes "15%"), while anything else, negatives included, uses the top-100 text
     * without the number.
     */
    fun getMyTopText(context: Context, pointsTop: Int): Spanned = when (pointsTop) {
        in 0..20 -> HtmlCompat.fromHtml(
            context.getString(R.string.text_my_top_lottery_top_20, "$pointsTop%", context.getString(R.string.text_top_next_message)),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        in 21..50 -> HtmlCompat.fromHtml(
            context.getString(R.string.text_my_top_lottery_top_50, "$pointsTop%", context.getString(R.string.text_top_next_message)),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        else -> HtmlCompat.fromHtml(
            context.getString(R.string.text_my_top_lottery_top_100, context.getString(R.string.text_top_next_message)),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

}
