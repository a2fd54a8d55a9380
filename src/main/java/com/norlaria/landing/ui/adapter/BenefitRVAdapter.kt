/*
 * Shows benefits as rows of an icon and a description, backed by an internal list that callers
 * replace wholesale through setItems.
 */
package com.norlaria.landing.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.load
import com.norlaria.checkout.domain.entity.Benefit
import com.norlaria.landing.databinding.ItemBenefitBinding

class BenefitRVAdapter : RecyclerView.Adapter<BenefitRVAdapter.ViewHolder>() {

    /**
     * Owned by the adapter, and only setItems changes it, so the item count and the bound rows
     * come from the same list.
     */
    private val list: MutableList<Benefit> = mutableListOf()

    inner class ViewHolder(private val binding: ItemBenefitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(benefit: Benefit) {
            binding.apply {
                tvDescription.text = benefit.description
                ivIcon.load(benefit.icon)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemBenefitBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun setItems(items: List<Benefit>) {
        list.clear()
        list.addAll(items)
        // Full refresh with no per-item diffs, so every visible row is rebound even when most
        // benefits are unchanged.
        notifyDataSetChanged()
    }

}
