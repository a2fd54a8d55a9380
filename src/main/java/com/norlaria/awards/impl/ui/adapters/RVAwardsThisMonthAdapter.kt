/*
 * Lists prize products, each card showing an image, a badge marking the draw as free or premium, a
 * quantity-prefixed title and a description. addAll replaces the whole list and redraws it. Each
 * bind restyles the badge's color, text color and label from the model's tier, so a recycled card
 * never keeps the previous style.
 */
package com.norlaria.awards.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.R
import com.norlaria.awards.databinding.ItemAwardsThisMonthBinding
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load

class RVAwardsThisMonthAdapter(
    private val list: MutableList<ProductAwardModel> = mutableListOf()
) : RecyclerView.Adapter<RVAwardsThisMonthAdapter.AwardsThisMonthVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardsThisMonthVH {
        return AwardsThisMonthVH(parent.inflate(R.layout.item_awards_this_month, false))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: AwardsThisMonthVH, position: Int) {
        holder.bindView(list[position])
    }

    /**
     * Clears and then refills the backing list, so passing an empty list leaves no rows.
     */
    fun addAll(list: List<ProductAwardModel>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class AwardsThisMonthVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemAwardsThisMonthBinding.bind(itemView)
        private val context = itemView.context

        fun bindView(model: ProductAwardModel){
            binding.apply {
                // A blank image string skips the load and clears the image view.
                if (model.image.isNotBlank()) ivAward.load(model.image)
                else ivAward.setImageDrawable(null)
                // Only tier 0 counts as a free draw, and any other value, negative ones included,
                // gets the gold premium style.
                if (model.tier == 0){
                    /* Sorteo Gratuito */

                    cvPremium.setCardBackgroundColor(context.getColorCompat(com.norlaria.base.R.color.ColorMidVar))
                    tvPremium.setTextColor(context.getColorCompat(com.norlaria.base.R.color.white))
                    tvPremium.text = "SORTEO GRATUITO"

                } else{
                    /* Sorteo premium */

                    cvPremium.setCardBackgroundColor(context.getColorCompat(com.norlaria.base.R.color.premium_gold))
                    tvPremium.setTextColor(context.getColorCompat(com.norlaria.base.R.color.dark))
                    tvPremium.text = "SORTEO PREMIUM"

                }

                "${model.quantity} ".plus(model.nameProduct).also { tvLotteryTitle.text = it }

                tvLotteryDescription.text = model.description
            }
        }
    }
}
