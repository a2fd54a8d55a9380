/*
 * Shows a list of benefits fixed at construction, each row holding an icon loaded from the benefit
 * and its description as the name label; the adapter offers no way to change the list afterwards.
 */
package com.norlaria.landing.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load
import com.norlaria.checkout.domain.entity.Benefit
import com.norlaria.landing.R
import com.norlaria.landing.databinding.ItemBenefitsPreSaleBinding

class BenefitsPreSaleRVAdapter(
    private val benefits: List<Benefit>
) : RecyclerView.Adapter<BenefitsPreSaleRVAdapter.BenefitPreSaleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitPreSaleViewHolder {
        return BenefitPreSaleViewHolder(
            parent.inflate(
                R.layout.item_benefits_pre_sale
            )
        )
    }

    override fun getItemCount(): Int = benefits.size

    override fun onBindViewHolder(holder: BenefitPreSaleViewHolder, position: Int) {
        holder.bindView(benefits[position])
    }

    inner class BenefitPreSaleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Bound once per holder from the inflated view, so a recycled holder reuses the same
         * binding for every later bindView call.
         */
        private val binding = ItemBenefitsPreSaleBinding.bind(view)

        fun bindView(item: Benefit) {
            binding.apply {
                ivBenefitIcon.load(item.icon)
                lblBenefitName.text = item.description
            }
        }

    }

}
