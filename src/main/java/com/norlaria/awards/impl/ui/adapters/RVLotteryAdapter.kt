/*
 * Shows lottery prizes as cards, each with an image and a title built from quantity and product
 * name; for example, quantity 2 and name Tablet give "2 Tablet". addAll swaps in a new list and
 * redraws every row.
 */
package com.norlaria.awards.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.R
import com.norlaria.awards.databinding.ItemLotteryBinding
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load

class RVLotteryAdapter(private val list: MutableList<ProductAwardModel> = mutableListOf()) : RecyclerView.Adapter<RVLotteryAdapter.LotteryVH>() {

    inner class LotteryVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemLotteryBinding.bind(itemView)

        fun bindView(model: ProductAwardModel) = with(binding) {
            // When the image is blank, no load is made and the view is cleared.
            if (model.image.isNotBlank()) {
                ivAward.load(model.image)
            } else {
                ivAward.setImageDrawable(null)
            }
            tvLotteryTitle.text = "${model.quantity} ${model.nameProduct}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteryVH {
        return parent.inflate(R.layout.item_lottery).run {
            LotteryVH(this)
        }
    }

    override fun onBindViewHolder(holder: LotteryVH, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clearing first means old and new prizes are never mixed, and an empty input leaves the
     * adapter empty.
     */
    fun addAll(list: List<ProductAwardModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
