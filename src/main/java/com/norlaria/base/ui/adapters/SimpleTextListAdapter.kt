/*
 * Shows a RecyclerView list of benefit rows, each a single text view whose look depends on whether
 * the benefit is included. The adapter owns a mutable list. setItems replaces that list wholesale
 * before a full refresh, and each ViewHolder binds one BenefitUpgrade by position.
 */
package com.norlaria.base.ui.adapters

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norlaria.base.R
import com.norlaria.base.databinding.ItemSimpleTextBinding
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.setDrawableStartCompat
import com.norlaria.base.ui.extensions.setStrikethrough

/**
 * When isDark is true, rows use the dark text color; otherwise they keep the layout's own color.
 */
class SimpleTextListAdapter(
    private val benefitList: MutableList<BenefitUpgrade> = mutableListOf(),
    val isDark: Boolean = false
) : RecyclerView.Adapter<SimpleTextListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(R.layout.item_simple_text)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(benefitList[position])
    }

    override fun getItemCount(): Int {
        return benefitList.size
    }

    /**
     * Copies the items into the owned list, so later changes to the caller's list do not show
     * until setItems is called again; every row is then redrawn.
     */
    fun setItems(items: List<BenefitUpgrade>) {
        benefitList.clear()
        benefitList.addAll(items)
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Bound once per holder and reused each time the holder is rebound to another position.
         */
        private val binding: ItemSimpleTextBinding = ItemSimpleTextBinding.bind(view)

        private val defaultTextColors = binding.tvDescription.textColors

        fun bindView(benefit: BenefitUpgrade) {
            with(binding) {
                tvDescription.text = benefit.description
                tvDescription.setTextColor(defaultTextColors)
                // Inside this branch isDark is true, so the chosen color is always textDark.
                if (isDark) {
                    val color =
                        if (isDark) R.color.textDark else R.color.white
                    tvDescription.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            color
                        )
                    )
                }
                // Included rows get a check drawable. Excluded rows get a close drawable tinted
                // salmon, a disabled text color and strikethrough.
                if (benefit.hasBenefit) {
                    tvDescription.setDrawableStartCompat(R.drawable.ic_check)
                    tvDescription.paintFlags =
                        tvDescription.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                } else {
                    tvDescription.setDrawableStartCompat(R.drawable.ic_close, R.color.colorSalmon2)
                    // For excluded rows this replaces any color set by the isDark branch above.
                    tvDescription.setTextColor(itemView.context.getColorCompat(R.color.colorMidDisable))
                    tvDescription.setStrikethrough()
                }
            }
        }

    }

}
