/*
 * Holds a user's points, ranking, reset times, lottery dates and award lists, and turns the
 * ranking into formatted HTML text.
 */
package com.norlaria.awards.impl.viewmodel.model

import android.content.Context
import android.text.Spanned

import androidx.core.text.HtmlCompat

import com.norlaria.awards.R
import com.norlaria.session.impl.repository.entities.UserEntity

data class AwardsModel(
    val user: UserEntity?,
    val actualPoints: Int? = null,
    val pointsTop: Int,
    val dateToResetPointsMillis: String,
    val timeToResetPointsMillis: String,
    val nextLotteryDateMillis: Long,
    val lotteryLink: String?,
    val listLottery: List<ProductAwardModel>,
    val winnersDateMillis: Long,
    val listWinnersLottery: List<ProductAwardModel>
) {

    /**
     * Picks one of three string resources by the pointsTop bucket and parses it as legacy-mode
     * HTML into a Spanned; for example, 15 uses the top-20 text with "15%", and 35 uses the top-50
     * text with "35%".
     */
    fun getMyTopText(context: Context): Spanned {
        return if (this.pointsTop in 0..20) {
            HtmlCompat.fromHtml(
                context.getString(
                    R.string.text_my_top_lottery_top_20,
                    "${pointsTop}%",
                    context.getString(R.string.text_top_next_message)
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else if (this.pointsTop in 21..50) {
            HtmlCompat.fromHtml(
                context.getString(
                    R.string.text_my_top_lottery_top_50,
                    "${pointsTop}%",
                    context.getString(R.string.text_top_next_message)
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        } else {
            // Any value outside 0..50, including negatives and anything above 50, ends up here;
            // this text gets no percentage argument, only the follow-up message.
            HtmlCompat.fromHtml(
                context.getString(
                    R.string.text_my_top_lottery_top_100,
                    context.getString(R.string.text_top_next_message)
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }
}
