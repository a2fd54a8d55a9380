/*
 * Lists rule rows in a RecyclerView, each reading as a pluralized points count followed by the
 * rule text, with the count in bold. addAll replaces the adapter's own list and refreshes every
 * row. onBindViewHolder then passes the item at each position to RuleVH.bind.
 */
package com.norlaria.ranking.impl.ui.adapter

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.impl.viewmodel.model.RuleModel
import com.norlaria.base.ui.extensions.bold
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.ranking.R
import com.norlaria.ranking.databinding.ItemRuleBinding

internal class RVRulesAdapter(
    private val list: MutableList<RuleModel> = mutableListOf()
) :
    RecyclerView.Adapter<RVRulesAdapter.RuleVH>() {

    inner class RuleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemRuleBinding.bind(itemView)

        fun bind(ruleModel: RuleModel) = binding.run {
            // points is passed twice: once to choose the plural form and once as the format
            // argument, so a count of 1 and a count of 5 can get different wording.
            val quantityString = itemView.resources.getQuantityString(
                R.plurals.points,
                ruleModel.points,
                ruleModel.points
            )
            // The prefix must be exactly quantityString so that bold can find it within
            // regularText.
            val regularText = quantityString + " " + ruleModel.text
            // The points prefix is shown in bold
            val stringBuilder = SpannableString(regularText).bold(quantityString)
            tvPointDescription.text = stringBuilder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleVH {
        return RuleVH(parent.inflate(R.layout.item_rule))
    }

    override fun onBindViewHolder(holder: RuleVH, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun addAll(list: List<RuleModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

}
