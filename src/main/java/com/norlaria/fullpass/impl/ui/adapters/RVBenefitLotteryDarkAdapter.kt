/*
 * Fills a RecyclerView with award rows for a dark lottery dialog. Each ProductAwardModel in the
 * list becomes one inflated row that shows an image, the quantity with the product name, and a
 * description. The list is set at construction and nothing here changes it, so the item count
 * stays fixed.
 */
package com.norlaria.fullpass.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load
import com.norlaria.fullpass.R
import com.norlaria.fullpass.databinding.ItemLotteryDialogDarkBinding

class RVBenefitLotteryDarkAdapter(
    private val list: List<ProductAwardModel> = ArrayList()
) : RecyclerView.Adapter<RVBenefitLotteryDarkAdapter.CustomViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
    return CustomViewHolder(parent.inflate(R.layout.item_lottery_dialog_dark))
  }

  override fun getItemCount(): Int {
    return list.size
  }

  override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
    holder.bind(list[position])
  }

  inner class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ItemLotteryDialogDarkBinding.bind(itemView)
    fun bind(model: ProductAwardModel) {
      binding.run {
        // Loading is skipped for a blank image string, and ivAward is cleared instead.
        if (model.image.isNotBlank()) {
          ivAward.load(model.image)
        } else {
          ivAward.setImageDrawable(null)
        }
        // Quantity and name are joined by one space; for example, quantity 2 and name "Pass" give
        // "2 Pass".
        tvLotteryTitle.text = "${model.quantity} ${model.nameProduct}"
        descriptionTextView.text = model.description
      }
    }
  }
}
