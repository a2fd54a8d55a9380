/*
 * Shows prize products as lottery cards in a RecyclerView and styles each card's badge by the
 * product's tier. The adapter owns a mutable list, and addAll replaces that list entirely before
 * redrawing. onBindViewHolder passes the item at each position to the holder's bindView, which
 * fills the card's views from that one model.
 */
package com.norlaria.awards.impl.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.awards.R
import com.norlaria.awards.databinding.ItemPremiumLotteryBinding
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load

class RVPremiumLotteryAdapter(private val list: MutableList<ProductAwardModel> = mutableListOf()) :
    RecyclerView.Adapter<RVPremiumLotteryAdapter.PremiumLotteryVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumLotteryVH =
        PremiumLotteryVH(parent.inflate(R.layout.item_premium_lottery, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: PremiumLotteryVH, position: Int) {
        holder.bindView(list[position])
    }

    /**
     * Clears before copying, so the new list fully replaces the old one, and an empty input leaves
     * no rows. notifyDataSetChanged redraws every row because no per-item changes are worked out.
     */
    fun addAll(list: List<ProductAwardModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class PremiumLotteryVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPremiumLotteryBinding.bind(itemView)
        private val context = itemView.context

        fun bindView(model: ProductAwardModel) {
            with(binding) {
                if (model.image.isNotBlank()) {
                    ivAward.load(model.image)
                } else {
                    ivAward.setImageDrawable(null)
                }

                // Only tier 0 gets the free-draw style. Any other value, such as 2 or -1, gets the
                // premium gold badge.
                if (model.tier == 0) {
                    cvPremium.setCardBackgroundColor(context.getColorCompat(com.norlaria.base.R.color.ColorMidVar))
                    tvPremium.setTextColor(context.getColorCompat(com.norlaria.base.R.color.white))
                    tvPremium.text = "SORTEO GRATUITO"
                } else {
                    cvPremium.setCardBackgroundColor(context.getColorCompat(com.norlaria.base.R.color.premium_gold))
                    tvPremium.setTextColor(context.getColorCompat(com.norlaria.base.R.color.dark))
                    tvPremium.text = "SORTEO PREMIUM"
                }

                // A quantity of 3 and a name of Mug give the title "3 Mug".
                tvLotteryTitle.text = "${model.quantity} ${model.nameProduct}"
                tvLotteryDescription.text = model.description
            }

        }
    }
}
