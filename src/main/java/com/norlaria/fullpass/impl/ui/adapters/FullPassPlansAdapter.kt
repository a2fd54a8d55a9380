/*
 * Shows each Plan as a selectable card that holds a nested benefits list and a horizontal list of
 * awards. Only one card can be selected at a time, tracked by selectedPosition. A tap on a card
 * rebinds the old and the new card, then calls onPlanSelected, and the caller reads the choice
 * with getSelectedProduct. updatePlans and updatePremiumAwards change the backing lists in place
 * and redraw every row. The lottery lists are only passed to the nested benefits adapters when a
 * card is bound, so setting them has no visible effect until the next bind.
 */
package com.norlaria.fullpass.impl.ui.adapters

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.extensions.bold
import com.norlaria.base.ui.extensions.color
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.strikethrough
import com.norlaria.base.ui.extensions.visible
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.impl.ui.util.getFormattedBeforePrice
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice
import com.norlaria.fullpass.R
import com.norlaria.fullpass.databinding.ItemPlanPremiumBinding
import com.norlaria.fullpass.impl.ui.fragments.FullPass
import com.norlaria.fullpass.impl.viewmodel.model.BenefitsCard

class FullPassPlansAdapter(
    private val list: MutableList<Plan> = mutableListOf(),
    private val benefitsPremiumGoldList: MutableList<BenefitsCard> = mutableListOf(),
    private val benefitsPremiumGoldAnnualList: MutableList<BenefitsCard> = mutableListOf(),
    private val awards: MutableList<ProductAwardModel> = mutableListOf(),
    private val onPlanSelected: (() -> Unit)? = null,
    private val onClickCourses: (() -> Unit)? = null,
    private val onClickSpecializations: (() -> Unit)? = null,
    private val onClickInfo: ((BenefitsCard) -> Unit)? = null,
    private var freeLotteryList: MutableList<ProductAwardModel> = mutableListOf(),
    private var premiumLotteryList: MutableList<ProductAwardModel> = mutableListOf()
) : RecyclerView.Adapter<FullPassPlansAdapter.BenefitsPlanVH>() {

    /**
     * -1 means no selection, and getSelectedProduct then returns null. updatePlans does not reset
     * this value, so an old index carries over to the new list.
     */
    var selectedPosition: Int = -1

    inner class BenefitsPlanVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPlanPremiumBinding.bind(itemView)
        private val context: Context = itemView.context

        init {
            binding.container.setOnClick {
                // bindingAdapterPosition is -1 while the holder has no adapter position. Tapping
                // the card that is already selected does nothing, so a tap can change the
                // selection but never clear it. For example, with card 0 selected, tapping card 2
                // sets selectedPosition to 2 and rebinds rows 0 and 2, and each rebind resets its
                // checkbox.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION && bindingAdapterPosition != selectedPosition) {
                    val lastPosition = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    notifyItemChanged(lastPosition)
                    notifyItemChanged(selectedPosition)
                    onPlanSelected?.invoke()
                }
            }
        }

        fun bindView(model: Plan) {
            binding.planBenefitsRecyclerView.apply {
                // A new layout manager and a new benefits adapter are built on every bind. With
                // nested scrolling off, the inner list does not scroll on its own inside the card.
                layoutManager = LinearLayoutManager(context)

                isNestedScrollingEnabled = false
                clearOnScrollListeners()
            }
            // A duration of 12 shows the price with "/año" and every other duration with "/mes".
            // The formatted final price is then found inside that text and is the only part
            // coloured and bolded. When price is null, the coloured and bolded target is an empty
            // string.
            binding.planPriceTextView.text =
                if (model.duration == 12) {
                    "${model.price?.getFormattedFinalPrice() ?: ""} /año"
                }else {
                    "${model.price?.getFormattedFinalPrice() ?: ""} /mes"
                }.run {
                    SpannableString(this)
                }.color(context.getColorCompat(com.norlaria.base.R.color.secondary_dark), model.price?.getFormattedFinalPrice() ?: "")
                    .bold(model.price?.getFormattedFinalPrice() ?: "")
            // The earlier price is shown with strike-through across its own formatted text.
            binding.planDiscountPriceTextView.text = model.price?.getFormattedBeforePrice().orEmpty()
                .run {
                    SpannableString(this)
                }.strikethrough(model.price?.getFormattedBeforePrice() ?: "")
            binding.tvTitle.text = model.name
            // The benefits list is chosen by matching the plan's duration against the FullPass
            // constants. Only the annual card gets onClickInfo. If the duration matches none of
            // them, this holder keeps whatever adapter an earlier bind left on it.
            when (model.duration) {
                FullPass.FULL_PASS_MONTHLY.duration -> {
                    binding.planBenefitsRecyclerView.adapter = BenefitsAdapter(
                        benefitsPremiumGoldList,
                        onClickCourses = onClickCourses,
                        onClickSpecializations = onClickSpecializations
                    )
                }

                FullPass.FULL_PASS_ANNUALLY.duration -> {
                    binding.planBenefitsRecyclerView.adapter = BenefitsAdapter(
                        benefitsPremiumGoldAnnualList,
                        onClickCourses = onClickCourses,
                        onClickSpecializations = onClickSpecializations,
                        onClickInfo = onClickInfo
                    )
                }

                FullPass.FULL_PASS_MONTHLY_THREE.duration -> {
                    binding.planBenefitsRecyclerView.adapter = BenefitsAdapter(
                        benefitsPremiumGoldList,
                        onClickCourses = onClickCourses,
                        onClickSpecializations = onClickSpecializations
                    )
                }
            }
            (binding.planBenefitsRecyclerView.adapter as? BenefitsAdapter)?.addFreeLotteryList(freeLotteryList)
            (binding.planBenefitsRecyclerView.adapter as? BenefitsAdapter)?.addPremiumLotteryList(premiumLotteryList)

            // Styling is keyed on the literal durations 1, 3 and 12. A card with any other
            // duration keeps the colours and badges left from the holder's previous bind. The
            // promo image shows when peopleCoverage is above 1, for example 2.
            when (model.duration) {
                1, 3 -> {
                    binding.container.setCardBackgroundColor(context.getColorCompat(com.norlaria.base.R.color.white))
                    binding.container.setStrokeColor(context.getColorCompat(com.norlaria.base.R.color.ColorMidVar))
                    binding.tvRecomended.gone()
                    binding.ivPromo.isVisible = model.peopleCoverage > 1
                }
                12 -> {
                    binding.container.setCardBackgroundColor(Color.parseColor("#FFF9F0"))
                    binding.container.setStrokeColor(context.getColorCompat(com.norlaria.base.R.color.premium_gold))
                    binding.tvRecomended.visible()
                    binding.ivPromo.isVisible = model.peopleCoverage > 1
                }
            }

            // The checked state comes from selectedPosition on every bind. That is why the tap
            // handler must rebind both the old and the new row.
            val checked = bindingAdapterPosition == selectedPosition
            setCheckedState(checked)

            binding.planAwardsRecyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            // Every card gets the same awards list object, so any change made through
            // updatePremiumAwards reaches these adapters too.
            binding.planAwardsRecyclerView.adapter = PlanAwardsAdapter(awards)
        }

        private fun setCheckedState(checked: Boolean) {
            binding.checkBox.isChecked = checked
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitsPlanVH {
        return BenefitsPlanVH(parent.inflate(R.layout.item_plan_premium))
    }

    override fun onBindViewHolder(holder: BenefitsPlanVH, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * The list is cleared and refilled in place, not replaced. The following full redraw then
     * builds new awards adapters for every card.
     */
    fun updatePremiumAwards(data: List<ProductAwardModel>) {
        this.awards.clear()
        this.awards.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The plans and both benefits lists are replaced in place, then every row is redrawn. The
     * selection index is left as it was.
     */
    fun updatePlans(
        data: List<Plan>,
        benefitsPremiumGoldList: List<BenefitsCard>,
        benefitsPremiumGoldAnnualList: List<BenefitsCard>
    ) {
        this.list.clear()
        this.list.addAll(data)
        this.benefitsPremiumGoldList.clear()
        this.benefitsPremiumGoldList.addAll(benefitsPremiumGoldList)
        this.benefitsPremiumGoldAnnualList.clear()
        this.benefitsPremiumGoldAnnualList.addAll(benefitsPremiumGoldAnnualList)
        notifyDataSetChanged()
    }
    /**
     * The list is copied, so later changes by the caller do not reach this adapter. No redraw is
     * triggered here, so the new list is only passed on when a card is next bound.
     */
    fun addFreeLotteryList(listLottery: List<ProductAwardModel>) {
        freeLotteryList = listLottery.toMutableList()
    }

    fun addPremiumLotteryList(listLottery: List<ProductAwardModel>) {
        premiumLotteryList = listLottery.toMutableList()
    }

    /**
     * The stored index is used directly to look up the plan in the current list.
     */
    fun getSelectedProduct(): Plan? {
        return if (selectedPosition > -1) {
            list.getOrNull(selectedPosition)
        } else {
            null
        }
    }
}
