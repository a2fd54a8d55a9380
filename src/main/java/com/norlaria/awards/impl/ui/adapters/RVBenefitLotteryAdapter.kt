/*
 * Displays the prize products given at construction, each row with its image, a quantity-prefixed
 * title and a description. No method here changes the list after creation.
 */
package com.norlaria.awards.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.R
import com.norlaria.awards.databinding.ItemLotteryDialogBinding
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load

class RVBenefitLotteryAdapter(
    private val list: MutableList<ProductAwardModel> = mutableListOf()
) : RecyclerView.Adapter<RVBenefitLotteryAdapter.CustomViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(parent.inflate(R.layout.item_lottery_dialog))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemLotteryDialogBinding.bind(itemView)

        fun bind(model: ProductAwardModel) {

            // The title joins quantity and name with a space, so 5 and Libros give "5 Libros".
            binding.apply {
                // Blank image strings skip loading, and the view is cleared instead.
                if (model.image.isNotBlank()) ivAward.load(model.image) else ivAward.setImageDrawable(null)

                "${model.quantity} ".plus(model.nameProduct).also { tvLotteryTitle.text = it }

                descriptionTextView.text = model.description
            }

        }
    }
}
