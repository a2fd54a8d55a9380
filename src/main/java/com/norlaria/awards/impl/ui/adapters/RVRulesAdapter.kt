/*
 * Lists scoring rules, each shown as a pluralized points label followed by the rule text. addAll
 * swaps the whole list and redraws, and each bind builds the row's text from one RuleModel.
 */
package com.norlaria.awards.impl.ui.adapters

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.awards.R
import com.norlaria.awards.databinding.ItemRuleBinding
import com.norlaria.awards.impl.viewmodel.model.RuleModel
import com.norlaria.base.ui.extensions.bold
import com.norlaria.base.ui.extensions.inflate

class RVRulesAdapter(private val list: MutableList<RuleModel> = mutableListOf()) :
    RecyclerView.Adapter<RVRulesAdapter.RuleVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RuleVH(parent.inflate(R.layout.item_rule))

    override fun onBindViewHolder(holder: RuleVH, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun addAll(list: List<RuleModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class RuleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemRuleBinding.bind(itemView)
        fun bind(ruleModel: RuleModel) {
            with(binding) {
                // points is both the plural selector and the format argument, so a rule worth 1
                // picks the singular form of R.plurals.points and a rule worth 5 picks the plural
                // form.
                val points = itemView.resources.getQuantityString(
                    R.plurals.points,
                    ruleModel.points,
                    ruleModel.points
                )
                // The label forms the start of the combined string, and it is also passed to bold
                // along with that string.
                val text = SpannableString("$points ${ruleModel.text}")
                    .bold(points)
                tvPointDescription.text = text
            }
        }
    }
}
