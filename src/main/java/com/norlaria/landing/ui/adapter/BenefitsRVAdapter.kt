/*
 * Shows plain-text benefit labels, one row per string, from a list fixed at construction.
 */
package com.norlaria.landing.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.landing.R
import com.norlaria.landing.databinding.ItemBenefitPreSaleBinding

class BenefitsRVAdapter(
    private val benefits: List<String> = listOf(
        "Materiales descargables",
        "Foro con otros estudiantes"
    )
) : RecyclerView.Adapter<BenefitsRVAdapter.BenefitViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        return BenefitViewHolder(
            parent.inflate(
                R.layout.item_benefit_pre_sale
            )
        )
    }

    override fun getItemCount(): Int = benefits.size

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        holder.bindView(benefits[position])
    }

    inner class BenefitViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Created once per holder, so bindView only swaps the text.
         */
        private val binding = ItemBenefitPreSaleBinding.bind(view)

        fun bindView(item: String) {
            // The row shows the string as given, with no formatting or lookup.
            binding.lblBenefit.text = item
        }

    }

}
