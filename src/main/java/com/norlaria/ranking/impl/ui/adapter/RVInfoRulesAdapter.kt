/*
 * Displays a list of rule texts in a RecyclerView, where each row inflates
 * item_ranking_information and its holder writes one string into tvInfo. The list only grows:
 * entries are appended and never replaced or removed.
 */
package com.norlaria.ranking.impl.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.ranking.R
import com.norlaria.ranking.databinding.ItemRankingInformationBinding

class RVInfoRulesAdapter(private val list: MutableList<String> = mutableListOf()) :
    RecyclerView.Adapter<RVInfoRulesAdapter.InfoRuleVH>() {

    inner class InfoRuleVH(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemRankingInformationBinding = ItemRankingInformationBinding.bind(view)
        fun bind(info: String) {
            binding.tvInfo.text = info
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoRuleVH {
        return InfoRuleVH(parent.inflate(R.layout.item_ranking_information))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: InfoRuleVH, position: Int) {
        holder.bind(info = list[position])
    }

    /**
     * Appends rules after any existing ones and then redraws every row, so calling it twice with
     * the same rules shows them twice.
     */
    fun addAll(rules: MutableList<String>) {
        list.addAll(rules)
        notifyDataSetChanged()
    }

}
