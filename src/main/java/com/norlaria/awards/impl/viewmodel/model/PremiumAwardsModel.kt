/*
 * Holds the premium awards screen state, with every field defaulted so an empty instance can be
 * built. It also turns a top-percentage value into styled text from string resources.
 */
package com.norlaria.awards.impl.viewmodel.model

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.norlaria.awards.R
import com.norlaria.base.ui.extensions.ZERO
import com.norlaria.session.impl.repository.entities.UserEntity

data class PremiumAwardsModel(
    val user: UserEntity? = null,
    val actualPoints: Int? = Int.ZERO,
    val pointsTop: Int? = Int.ZERO,
    val dateToResetPointsMillis: String = "",
    val timeToResetPointsMillis: String = "",
    val nextLotteryDateMillis: Long = 0L,
    val lotteryLink: String = "",
    val listLottery: List<ProductAwardModel> = emptyList(),
    val winnersDateMillis: Long = 0L,
    val listWinnersLottery: List<ProductAwardModel> = emptyList(),
    val tier: Int = 0
) {

    /**
     * The pointsTop parameter, not the field of the same name, picks a string resource. The result
     * is parsed with legacy HTML mode.
     */
    fun getMyTopText(context: Context, pointsTop: Int): Spanned {
        // Covers 0 to 20 inclusive; for example, 15 is inserted as "15%" ahead of the next-message
        // text.
        return if (pointsTop in 0..20){
            HtmlCompat.fromHtml(
                context.getString(
                    R.string.text_my_top_lottery_top_20,
                    pointsTop.toString() + "%",
                    context.getString(R.string.text_top_next_message)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }else if (pointsTop in 21..50){
            // Covers 21 to 50 inclusive; for example, 35 becomes "35%".
            HtmlCompat.fromHtml(
                context.getString(
                    R.string.text_my_top_lottery_top_50,
                    pointsTop.toString() + "%",
                    context.getString(R.string.text_top_next_message)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }else{
            // Negative values and values above 50 land here, and this text receives only the
            // next-message string, with no percentage.
            HtmlCompat.fromHtml(
                context.getString(
                    R.string.text_my_top_lottery_top_100,
                    context.getString(R.string.text_top_next_message)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    companion object {
        /**
         * Returns an instance built entirely from the constructor defaults.
         */
        fun empty() =
            PremiumAwardsModel()
    }
}
