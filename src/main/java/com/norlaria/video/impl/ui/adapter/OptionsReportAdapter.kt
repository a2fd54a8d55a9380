/*
 * Shows report reasons as radio-style rows where only one can be checked at a time. bind stamps
 * each row view with its option's id. A click marks the option whose id equals the tapped view's
 * id, clears every other option, then redraws all rows.
 */
package com.norlaria.video.impl.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.video.R
import com.norlaria.video.databinding.ItemOptionReportBinding
import com.norlaria.video.impl.viewmodel.model.OptionReportModel

class OptionsReportAdapter(
    private val list: MutableList<OptionReportModel> = mutableListOf()
) : RecyclerView.Adapter<OptionsReportAdapter.OptionVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionVH =
            OptionVH(LayoutInflater.from(parent.context).inflate(R.layout.item_option_report, parent, false))

    override fun onBindViewHolder(holder: OptionVH, position: Int) {
        val option = list[position]
        holder.bind(option)
    }

    override fun getItemCount(): Int = list.size

    fun addAll(list: List<OptionReportModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the last checked option. If none is checked, last() throws NoSuchElementException,
     * so the user must pick a reason before this is called.
     */
    fun getOptionSelected(): OptionReportModel = list.filter { it.isCheck }.last()

    inner class OptionVH(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {

        private val binding: ItemOptionReportBinding = ItemOptionReportBinding.bind(itemView)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(rb: View?) {
            list.forEach {
                // A null view gives a null id, which equals no option id here, so every option
                // ends up unchecked.
                it.isCheck = rb?.id == it.id
            }
            // A full redraw is needed because clearing the previous choice changes a row other
            // than the tapped one.
            notifyDataSetChanged()
        }

        fun bind(optionReportModel: OptionReportModel) {
            itemView.id = optionReportModel.id
            binding.ivCheck.setImageResource(if (optionReportModel.isCheck) com.norlaria.base.R.drawable.radio_btn_on else com.norlaria.base.R.drawable.radio_btn_off)
            binding.tvText.text = optionReportModel.description
        }
    }
}
