/*
 * Lists prize cards, one per ProductAwardModel, each showing the prize and the person who won it.
 * addAll replaces the backing list in full and calls notifyDataSetChanged. bindView fills a card
 * from the model and its first winner.
 */
package com.norlaria.awards.impl.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.awards.R
import com.norlaria.awards.databinding.ItemWinnerOfMonthBinding
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load
import com.norlaria.base.ui.extensions.loadCircle

class RVWinnersAdapter(private val list: MutableList<ProductAwardModel> = mutableListOf()) :
    RecyclerView.Adapter<RVWinnersAdapter.WinnerVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WinnerVH(parent.inflate(R.layout.item_winner_of_month))

    override fun onBindViewHolder(holder: WinnerVH, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int = list.size


    fun addAll(list: List<ProductAwardModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class WinnerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemWinnerOfMonthBinding.bind(itemView)


        fun bindView(model: ProductAwardModel) {
            with(binding) {
                // Only the first winner is shown. When winners is empty, the photo, full name and
                // nick name views are cleared.
                val winner = model.winners.firstOrNull()
                winner?.let {
                    ivPerson.loadCircle(winner.userPhotoProfile)
                    tvFullName.text = winner.userFullName
                    tvNickName.text = winner.nickName
                } ?: run {
                    ivPerson.setImageDrawable(null)
                    tvFullName.text = ""
                    tvNickName.text = ""
                }

                // A blank image string, including one made only of spaces, skips the load call.
                if (model.image.isNotBlank()){
                    ivAwardByWinner.load(model.image)
                } else {
                    ivAwardByWinner.setImageDrawable(null)
                }

                // The product name and description are set on every bind, whether or not a winner
                // or image exists.
                tvNameOfAward.text = model.nameProduct

                tvAwardDescription.text = model.description
            }
        }
    }
}
