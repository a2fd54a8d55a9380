/*
 * Lists purchasable plans as cards with a single choice tracked by adapter position. Tapping a
 * card's overlay records the new position, rebinds every row so each checkbox matches it, and
 * calls onProductSelected. Callers then read the choice through getSelectedProduct. Each row's
 * period suffix, benefit list, subtitle visibility and highlight styling depend on the plan's
 * duration: 1 is treated as monthly, 12 as yearly, and any other value as a one-off course
 * purchase. setItems replaces the whole list and redraws it.
 */
package com.norlaria.checkout.impl.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.R
import com.norlaria.base.ui.adapters.BenefitUpgrade
import com.norlaria.base.ui.adapters.SimpleTextListAdapter
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.setStrikethrough
import com.norlaria.base.ui.extensions.visible
import com.norlaria.checkout.databinding.ItemPlanBinding
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.impl.ui.util.getFormattedBeforePrice
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice
import com.norlaria.session.impl.datasource.NorlariaSharedInfo

class PlanRVAdapter(
    val onProductSelected: () -> Unit,
) : RecyclerView.Adapter<PlanRVAdapter.ViewHolder>() {

    /**
     * The adapter owns this backing list, but it is public and mutable, so any change made outside
     * setItems needs its own notify call.
     */
    val list = mutableListOf<Plan>()
    /**
     * A value of -1 means nothing is selected; any other value is an index into list.
     */
    var selectedPosition = -1

    inner class ViewHolder(private val binding: ItemPlanBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.viewOverlay.setOnClick {
                // bindingAdapterPosition is -1 while the holder is detached or waiting for an
                // update, so taps at that moment are ignored. Tapping the row that is already
                // selected also does nothing and does not fire the callback.
                if (bindingAdapterPosition > -1 && selectedPosition != bindingAdapterPosition) {
                    selectedPosition = bindingAdapterPosition
                    // Every row is rebound because the previously checked position is not kept
                    // anywhere else; that row can only be unchecked through a full rebind.
                    notifyItemRangeChanged(0, list.size)
                    onProductSelected.invoke()
                }
            }
        }

        fun bindView(product: Plan) {
            with(binding) {
                // Here the container's selected state follows the plan's recommended flag, which
                // is separate from the checkbox selection.
                container.isSelected = product.recommended
                tvTitle.text = product.name
                tvSubtitle.text = product.subtitle
                when (product.duration) {
                    1 -> tvSubtitle.visible()
                    12 -> tvSubtitle.visible()
                    else -> tvSubtitle.gone()
                }
                tvBeforePrice.setStrikethrough()
                tvBeforePrice.text = product.price?.getFormattedBeforePrice()

                // For example, with duration 12 and a formatted final price X, the price line
                // reads "X /año"; an unmatched duration adds no suffix.
                val type = when (product.duration) {
                    1 -> " /mes"
                    12 -> " /año"
                    else -> ""
                }

                tvFinalPrice.text = "${product.price?.getFormattedFinalPrice()}$type"
                // The yearly list is the monthly list with a 2x1 line added at the top. Other
                // durations show the full-catalogue line last, with the close icon and the flag
                // set to false.
                val benefits = when (product.duration) {
                    1 -> arrayOf(
                        BenefitUpgrade("Acceso +${NorlariaSharedInfo.numberCourses} cursos y +${NorlariaSharedInfo.numberSpecializations} especializaciones", R.drawable.ic_check, true),
                        BenefitUpgrade("Acceso a compra original para siempre", R.drawable.ic_check, true),
                        BenefitUpgrade("Certificado a nombre de Norlaria por curso terminado.", R.drawable.ic_check, true),
                        BenefitUpgrade("Certificado de la Universidad San Ignacio University 🇺🇸 por curso terminado", R.drawable.ic_check, true),
                    ).toList()

                    12 -> listOf(
                        BenefitUpgrade("2x1 Llévate 2 Full pass de 1 año, por la compra de 1", R.drawable.ic_check, true),
                        BenefitUpgrade("Acceso +${NorlariaSharedInfo.numberCourses} cursos y +${NorlariaSharedInfo.numberSpecializations} especializaciones", R.drawable.ic_check, true),
                        BenefitUpgrade("Acceso a compra original para siempre", R.drawable.ic_check, true),
                        BenefitUpgrade("Certificado a nombre de Norlaria por curso terminado.", R.drawable.ic_check, true),
                        BenefitUpgrade("Certificado de la Universidad San Ignacio University 🇺🇸 por curso terminado", R.drawable.ic_check, true),
                    )

                    else -> listOf(
                        BenefitUpgrade("Acceso a ${1} curso(s) para siempre", R.drawable.ic_check, true),
                        BenefitUpgrade("Certificado a nombre de Norlaria por curso terminado.", R.drawable.ic_check, true),
                        BenefitUpgrade("Certificado de la Universidad San Ignacio University 🇺🇸 por curso terminado", R.drawable.ic_check, true),
                        BenefitUpgrade("Acceso +${NorlariaSharedInfo.numberCourses} cursos y +${NorlariaSharedInfo.numberSpecializations} especializaciones", R.drawable.ic_close, false),
                    )
                }
                // A new child adapter is created on every bind, holding its own mutable copy of
                // the benefits.
                rvBenefits.adapter = SimpleTextListAdapter(benefits.toMutableList(), true)
                // Because the checkbox is computed from selectedPosition, the full rebind after a
                // tap checks the new row and unchecks the old one.
                checkBox.isChecked = selectedPosition == bindingAdapterPosition
                tvRecomended.visibility = if (product.duration == 12) View.VISIBLE else View.GONE
                // Only yearly plans get the warm background and premium gold stroke; this block
                // sets nothing for other durations.
                if (product.duration == 12) {
                    card.setCardBackgroundColor(Color.parseColor("#FFF9F0"))
                    card.strokeColor = itemView.context.getColor(R.color.premium_gold)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * selectedPosition is left unchanged here, so after the swap it points at the same index in
     * the new list.
     */
    fun setItems(items: List<Plan>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns null while nothing has been selected.
     */
    fun getSelectedProduct(): Plan? {
        return if (selectedPosition > -1) {
            list[selectedPosition]
        } else null
    }
}
