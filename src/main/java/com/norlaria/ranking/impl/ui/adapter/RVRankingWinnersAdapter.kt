/*
 * Shows award winners in a RecyclerView, one row per ProductAwardModel. The adapter owns its list:
 * addAll replaces the contents and calls notifyDataSetChanged, after which getItemCount reports
 * the new size. onCreateViewHolder inflates item_ranking_winners, and onBindViewHolder hands the
 * item at each position to the holder's bindView, which fills the row's views.
 */
package com.norlaria.ranking.impl.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load
import com.norlaria.base.ui.extensions.visible
import com.norlaria.ranking.R
import com.norlaria.ranking.databinding.ItemRankingWinnersBinding

internal class RVRankingWinnersAdapter(
    private val list: MutableList<ProductAwardModel> = mutableListOf()
) : RecyclerView.Adapter<RVRankingWinnersAdapter.RankingWinnersViewHolder>() {

    inner class RankingWinnersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemRankingWinnersBinding.bind(view)

        fun bindView(item: ProductAwardModel) = with(binding) {

            // The position badge is made visible and given its text only when rankingLabel is
            // non-empty.
            if (item.rankingLabel.isNotEmpty()) {
                cvAwardPosition.visible()
                tvAwardPosition.text = item.rankingLabel
            } else {
                cvAwardPosition.visibility = View.GONE
                tvAwardPosition.text = ""
            }

            ivAwardByWinner.load(item.image)
            tvNameOfAward.text = item.nameProduct
            // Medal image is loaded through Coil with a crossfade
            Coil.imageLoader(ivMedalAward.context).enqueue(
                ImageRequest.Builder(ivMedalAward.context)
                    .data(item.medal?.image)
                    .target(ivMedalAward)
                    .crossfade(true)
                    .build()
            )
            // When medal is null, both the medal image data and this text are null.
            tvAwardDescription.text = item.medal?.name
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not shown until addAll is called again.
     */
    fun addAll(list: List<ProductAwardModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RankingWinnersViewHolder {
        return RankingWinnersViewHolder(parent.inflate(R.layout.item_ranking_winners))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: RankingWinnersViewHolder,
        position: Int
    ) {
        val item = list[position]
        holder.bindView(item)
    }
}
