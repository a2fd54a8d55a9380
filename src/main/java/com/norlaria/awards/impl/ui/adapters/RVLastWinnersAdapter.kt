/*
 * Lists past lottery prizes as cards that show the first winner's photo and names, the prize
 * image, and a free or premium tag chosen by tier. Tapping a card opens a bottom sheet built from
 * the row's model plus lotteryMonth. lotteryMonth is one label for the whole adapter, set through
 * addLotteryMonth. addAll replaces every row at once.
 */
package com.norlaria.awards.impl.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norlaria.awards.R
import com.norlaria.awards.databinding.BottomSheetWinnerDetailBinding
import com.norlaria.awards.databinding.ItemLastWinnerBinding
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load
import com.norlaria.base.ui.extensions.loadCircle
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.utils.formatDate

class RVLastWinnersAdapter(private val list: MutableList<ProductAwardModel> = mutableListOf(), private var lotteryMonth: String = String.EMPTY) : RecyclerView.Adapter<RVLastWinnersAdapter.WinnerVH>() {
    inner class WinnerVH(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemLastWinnerBinding.bind(view)
        private val context = itemView.context

        fun bindView(model: ProductAwardModel) = with(binding) {
            // Only the first winner is shown, and with no winners the photo and name views are
            // cleared.
            model.winners.firstOrNull()?.let {
                ivPerson.loadCircle(it.userPhotoProfile)
                tvFullName.text = it.userFullName
                tvNickName.text = "@${it.nickName}"
            } ?: run {
                ivPerson.setImageDrawable(null)
                tvFullName.text = String.EMPTY
                tvNickName.text = String.EMPTY
            }
            // When the image URL is blank, no load happens and the view is cleared.
            if (model.image.isNotBlank()) {
                ivAwardByWinner.load(model.image)
            } else {
                ivAwardByWinner.setImageDrawable(null)
            }
            tvNameOfAward.text = model.nameProduct
            tvAwardDescription.text = model.description
            // Values are read from the model at tap time, and a missing winner turns the nickname,
            // name and delivery date into empty strings.
            cvWinnerOfTheMonth.setOnClick {
                val nameProduct = model.nameProduct
                val nickName = model.winners.firstOrNull()?.nickName ?: ""
                val userName = model.winners.firstOrNull()?.userFullName ?: ""
                val city = ""
                val dateDelivered = model.winners.firstOrNull()?.awardDeliveryDate ?: ""
                val image = model.image
                // Arguments match by position: the nickname fills username, the full name fills
                // fullName, and the empty city fills country.
                openBottomSheetWinnerDetail(nameProduct, nickName, userName, city, dateDelivered, image)
            }
            // Tier 0 gets the mid-variant background with white text, and every other tier value
            // gets the gold premium style with dark text.
            if (model.tier == 0) {
                cvPremium.setBackgroundColor(context.getColorCompat(com.norlaria.base.R.color.ColorMidVar))
                tagTitleTextView.text = "SORTEO GRATUITO"
                tagTitleTextView.setTextColor(context.getColorCompat(com.norlaria.base.R.color.white))
            } else {
                cvPremium.setBackgroundColor(context.getColorCompat(com.norlaria.base.R.color.premium_gold))
                tagTitleTextView.text = "SORTEO PREMIUM"
                tagTitleTextView.setTextColor(context.getColorCompat(com.norlaria.base.R.color.dark))
            }
        }

        /**
         * A new dialog is built on every tap, inflated with this holder's context, and its close
         * icon dismisses it.
         */
        private fun openBottomSheetWinnerDetail(
            lotteryName: String,
            username: String,
            fullName: String,
            country: String,
            deliveryDate: String,
            lotteryImage: String
        ) = with(LayoutInflater.from(context)) {
            val bottomSheetDialog = BottomSheetDialog(this@WinnerVH.context)
            val bindingSheet = BottomSheetWinnerDetailBinding.inflate(this)
            bottomSheetDialog.setContentView(bindingSheet.root)
            bindingSheet.closeImageView.setOnClick {
                bottomSheetDialog.dismiss()
            }
            // lotteryMonth is read when the sheet opens, so it shows the latest value passed to
            // addLotteryMonth, even for rows bound earlier.
            bindingSheet.winnerMonthTextView.text = "Sorteo $lotteryMonth"
            bindingSheet.winnerTitleNameTextView.text = "Ganador de $lotteryName"
            bindingSheet.winnerUserTextView.text = "@$username"
            bindingSheet.winnerNameTextView.text = fullName
            // formatDate is applied to the raw date string, which is also empty when the model has
            // no winner.
            bindingSheet.winnerDateDeliveryTextView.text = deliveryDate.formatDate()
            if (lotteryImage.isNotBlank()) bindingSheet.winnerImageView.load(lotteryImage)
            bottomSheetDialog.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnerVH {
        return parent.inflate(R.layout.item_last_winner).run {
            WinnerVH(this)
        }
    }

    override fun onBindViewHolder(holder: WinnerVH, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun addAll(list: List<ProductAwardModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * No rows are rebound and no change is notified, so the new label appears only in sheets
     * opened after this call.
     */
    fun addLotteryMonth(lotteryMonth: String) {
        this.lotteryMonth = lotteryMonth
    }
}
