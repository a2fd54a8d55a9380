/*
 * Shows each award as a row with its name and an image loaded from award.image. The list is fixed
 * when the adapter is built and there is no update method, so new contents need a new adapter.
 * FullPassPlansAdapter builds a new one on every card bind. Because the list is held by reference,
 * changes made to it outside the adapter only appear after the next rebind.
 */
package com.norlaria.fullpass.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load
import com.norlaria.fullpass.R
import com.norlaria.fullpass.databinding.ItemPlanAwardsBinding

class PlanAwardsAdapter(
    private val awards: List<ProductAwardModel> = listOf()
) : RecyclerView.Adapter<PlanAwardsAdapter.PlanAwardsVH>(){
    inner class PlanAwardsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPlanAwardsBinding.bind(itemView)

        fun bindView(award: ProductAwardModel) {
            binding.apply {
                awardNameTextView.text = award.nameProduct
                awardImageView.load(award.image)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanAwardsVH {
        return PlanAwardsVH(parent.inflate(R.layout.item_plan_awards))
    }

    override fun getItemCount(): Int {
        return awards.size
    }

    override fun onBindViewHolder(holder: PlanAwardsVH, position: Int) {
        holder.bindView(awards[position])
    }

}
