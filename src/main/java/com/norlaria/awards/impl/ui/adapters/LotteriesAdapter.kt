/*
 * Shows winner entries, each with its name and a button that opens its link through an ACTION_VIEW
 * intent. addAll replaces the whole list, addMoreAll appends a page, and addLoading adds a
 * trailing loader row. The isLoaderVisible flag links these calls so that the loader row is taken
 * out before the next page goes in.
 */
package com.norlaria.awards.impl.ui.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.R
import com.norlaria.awards.databinding.ItemLotteryTabBinding
import com.norlaria.awards.impl.data.response.NewWinnerResponse
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.setOnClick

class LotteriesAdapter(
    private val list: MutableList<NewWinnerResponse> = mutableListOf(),
    private var isLoaderVisible :Boolean  = false
) : RecyclerView.Adapter<LotteriesAdapter.LotteriesVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteriesVH {
        return LotteriesVH(parent.inflate(R.layout.item_lottery_tab))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: LotteriesVH, position: Int) {
        holder.bindView(list[position])
    }

    /**
     * Replaces every row, including any loader row, and redraws the whole list.
     */
    fun addAll(list: List<NewWinnerResponse>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The loader row is removed before the size is read, so new rows follow the last real row:
     * with 10 rows plus a loader, 10 new rows are announced at positions 10 to 19.
     */
    fun addMoreAll(list: List<NewWinnerResponse>) {
        removeLoading()
        val size = itemCount
        this.list.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    /**
     * The loader is a default NewWinnerResponse appended at the end and bound like any other row.
     */
    fun addLoading() {
        isLoaderVisible = true
        list.add(NewWinnerResponse())
        notifyItemInserted(list.size - 1)
    }

    /**
     * Acts only while the flag is set, so addMoreAll without a prior addLoading removes nothing.
     */
    private fun removeLoading() {
        if (isLoaderVisible) {
            isLoaderVisible = false
            val position: Int = list.size - 1
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    inner class LotteriesVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemLotteryTabBinding.bind(itemView)
        val context: Context = itemView.context

        fun bindView(winner: NewWinnerResponse){
            binding.apply {
                tvLotteryName.text = winner.name
                tvSeeLottery.setOnClick {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(winner.link)
                        context.startActivity(this)
                    }
                }
            }
        }
    }
}
