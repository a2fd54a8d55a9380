/*
 * Shows a list of plan benefit cards in a RecyclerView. Each row either shows a check icon with
 * bold, coloured and tappable text, or a struck-out disabled line. A tap on a link branches on the
 * card's benefit type. Some types call the host through the optional constructor lambdas, and
 * others open a bottom sheet that the view holder builds. The lottery sheets read the adapter's
 * date texts and award lists at tap time, so the update and add methods only need to run before
 * the user taps, not before binding.
 */
package com.norlaria.fullpass.impl.ui.adapters

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norlaria.awards.impl.viewmodel.model.BenefitType
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.bold
import com.norlaria.base.ui.extensions.clickable
import com.norlaria.base.ui.extensions.color
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.setDrawableStartCompat
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.setStrikethrough
import com.norlaria.base.ui.extensions.visible
import com.norlaria.fullpass.R
import com.norlaria.fullpass.databinding.BottomSheetBoosterPointsDarkBinding
import com.norlaria.fullpass.databinding.BottomSheetLotteryDarkBinding
import com.norlaria.fullpass.databinding.BottomSheetNanosBinding
import com.norlaria.fullpass.databinding.BottomSheetWelcomeBonusDarkBinding
import com.norlaria.fullpass.databinding.ItemPlanBenefitBinding
import com.norlaria.fullpass.impl.viewmodel.model.BenefitsCard
import com.norlaria.fullpass.impl.viewmodel.model.HasBenefitType
import com.norlaria.base.R as BaseR

/**
 * Every callback is optional, and a null one makes its tap do nothing. The adapter clears and
 * refills the list it receives in place, so a caller that passes in its own mutable list will see
 * that list change.
 */
class BenefitsAdapter(
    private val list: MutableList<BenefitsCard> = mutableListOf(),
    private val seeRulesAction: (() -> Unit)? = null,
    private val onClickCourses: (() -> Unit)? = null,
    private val onClickInfo: ((benefitData: BenefitsCard) -> Unit)? = null,
    private val onClickSpecializations: (() -> Unit)? = null,
    private var freeLotteryList: List<ProductAwardModel> = mutableListOf(),
    private var premiumLotteryList: List<ProductAwardModel> = mutableListOf(),
    var freeLottery: String = String.EMPTY,
    var premiumLottery: String = String.EMPTY
) : RecyclerView.Adapter<BenefitsAdapter.BenefitVH>() {

    /**
     * There is only one view type, so viewType is ignored and every row inflates the same item
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitVH {
        return BenefitVH(parent.inflate(R.layout.item_plan_benefit))
    }

    override fun onBindViewHolder(holder: BenefitVH, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Despite its name, this replaces the contents instead of appending to them.
     * notifyDataSetChanged then rebinds every visible row without item animations. An empty
     * argument leaves the adapter with no rows.
     */
    fun addAll(list: List<BenefitsCard>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * This only stores the text and triggers no rebind. None is needed, because the lottery click
     * handler reads freeLottery when the link is tapped, not when the row is bound.
     */
    fun updateFreeLotteryDate(benefitDateLiveText: String){
        freeLottery = benefitDateLiveText
    }
    fun updatePremiumLotteryDate(benefitDateLiveText: String){
        premiumLottery = benefitDateLiveText
    }
    /**
     * toMutableList makes a new list, so later changes to the caller's list don't alter the awards
     * that the sheet shows.
     */
    fun addFreeLotteryList(listLottery: List<ProductAwardModel>) {
        freeLotteryList = listLottery.toMutableList()
    }
    fun addPremiumLotteryList(listLottery: List<ProductAwardModel>) {
        premiumLotteryList = listLottery.toMutableList()
    }

    /**
     * The holder is inner so that its bind and click code can read the adapter's callbacks,
     * lottery texts and lists directly.
     */
    inner class BenefitVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPlanBenefitBinding.bind(itemView)
        private val context = itemView.context
        private val defaultTextColors = binding.benefitNameTextView.textColors
        private val defaultPaintFlags = binding.benefitNameTextView.paintFlags

        /**
         * The spans are applied in a chain on one SpannableString. Both link texts and the literal
         * "2x1" are made bold, "2x1" is also coloured, and then each link text gets its own click
         * handler. A null link text falls back to the empty string. For example, a COURSES card
         * with two link texts opens courses from the first link and specializations from the
         * second.
         */
        fun bindView(benefit: BenefitsCard) = with(binding) {
            ivInfo.visibility = View.GONE
            // Any value other than HAVE takes the struck-out branch below.
            if (benefit.hasBenefit == HasBenefitType.HAVE) {
                benefitNameTextView.setDrawableStartCompat(BaseR.drawable.ic_check)
                benefitNameTextView.setTextColor(defaultTextColors)
                benefitNameTextView.paintFlags = defaultPaintFlags
                val textSpannable = SpannableString(benefit.benefitName)
                    .bold(benefit.underlinedText ?: String.EMPTY, benefit.underlinedText2 ?: String.EMPTY, "2x1")
                    .color(context.getColorCompat(BaseR.color.secondary_dark), "2x1")
                    .clickable(null, true, arrayOf(benefit.underlinedText ?: String.EMPTY)) {
                        // Benefit types that are not listed fall into the empty else branch, so
                        // tapping their link does nothing.
                        with(benefit.benefitType) {
                            when (this) {
                                BenefitType.NANOS -> openBottomSheetNanos()
                                BenefitType.COURSES -> onClickCourses?.invoke()
                                BenefitType.SPECIALIZATIONS -> onClickSpecializations?.invoke()
                                BenefitType.BOOSTER_X3 -> openBottomSheetBoosterX3()
                                BenefitType.WELCOME_BONUS -> openBottomSheetWelcomeBonus()
                                // The lottery sheets get a fixed title plus the stored date text
                                // and award list for that tier, all read at the moment of the tap.
                                BenefitType.FREE_LOTTERY -> {
                                    openBottomSheetLottery(
                                        title = "Sorteo gratuito",
                                        description = freeLottery,
                                        lotteryList = freeLotteryList
                                    )
                                }

                                BenefitType.PREMIUM_LOTTERY -> {
                                    openBottomSheetLottery(
                                        title = "Sorteo Premium",
                                        description = premiumLottery,
                                        lotteryList = premiumLotteryList
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                    .clickable(null, true, arrayOf(benefit.underlinedText2 ?: String.EMPTY)) {
                        // The second link does something only for COURSES, where it routes to the
                        // specializations callback. For every other type it is inert.
                        with(benefit.benefitType) {
                            when (this) {
                                BenefitType.COURSES -> onClickSpecializations?.invoke()
                                else -> {
                                }
                            }
                        }
                    }
                // ClickableSpan receives taps only when the TextView has a LinkMovementMethod.
                // Without it, the links would be drawn but would ignore touches.
                benefitNameTextView.movementMethod = LinkMovementMethod.getInstance()
                benefitNameTextView.text = textSpannable
                // The info icon passes the whole card to onClickInfo, so the host can choose what
                // to show for it.
                if (benefit.hasInfo) {
                    ivInfo.visible()
                    ivInfo.setOnClick {
                        onClickInfo?.invoke(benefit)
                    }
                }
            } else {
                // The unavailable style uses a cross icon tinted with the given colour, plain text
                // with no spans, a disabled text colour and a strikethrough.
                benefitNameTextView.setDrawableStartCompat(BaseR.drawable.ic_close, BaseR.color.colorSalmon2)
                benefitNameTextView.text = benefit.benefitName
                benefitNameTextView.setTextColor(itemView.context.getColor(BaseR.color.colorMidDisable))
                benefitNameTextView.setStrikethrough()
            }
        }

        /**
         * Every tap builds a new binding and a new dialog, so nothing is kept between openings.
         * The close icon and the OK button both just dismiss the sheet.
         */
        private fun openBottomSheetNanos() {
            val bottomSheetLayout = R.layout.bottom_sheet_nanos
            val inflater = LayoutInflater.from(context)
            // The binding is created through its generated static inflate(LayoutInflater)
            val bottomBinding = BottomSheetNanosBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as BottomSheetNanosBinding
            // The dialog takes the row's context, which belongs to whatever screen hosts the
            // RecyclerView.
            val bottomSheetDialog = BottomSheetDialog(context)
            bottomSheetDialog.setContentView(bottomBinding.root)
            bottomBinding.closeImageView.setOnClick {
                bottomSheetDialog.dismiss()
            }
            bottomBinding.okButton.setOnClick {
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.setOnDismissListener {}
            bottomSheetDialog.show()
        }

        /**
         * This has the same structure as the Nanos sheet, with one extra step: a rules link in the
         * info text.
         */
        private fun openBottomSheetBoosterX3() {
            val bottomSheetLayout = R.layout.bottom_sheet_booster_points_dark
            val inflater = LayoutInflater.from(context)
            val bottomBinding = BottomSheetBoosterPointsDarkBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as BottomSheetBoosterPointsDarkBinding
            val bottomSheetDialog = BottomSheetDialog(context)
            bottomSheetDialog.setContentView(bottomBinding.root)
            bottomBinding.closeImageView.setOnClick {
                bottomSheetDialog.dismiss()
            }
            bottomBinding.okButton.setOnClick {
                bottomSheetDialog.dismiss()
            }

            // Only the "Ver reglas" part is bold and clickable, and its colour is passed in
            // directly. The handler dismisses the sheet first and then invokes seeRulesAction, so
            // the sheet is already closing when the host reacts.
            val textSpannable = SpannableString("A más puntos más posibilidades de ganar. Ver reglas")
                .bold("Ver reglas")
                .clickable(
                    context.getColorCompat(BaseR.color.colorPrimary),
                    false,
                    arrayOf("Ver reglas")
                ) {
                    bottomSheetDialog.dismiss()
                    seeRulesAction?.invoke()
                }
            // As with the row text, the movement method is what lets the rules link receive taps.
            bottomBinding.infoTextView.movementMethod = LinkMovementMethod.getInstance()
            bottomBinding.infoTextView.text = textSpannable

            bottomSheetDialog.setOnDismissListener {}
            bottomSheetDialog.show()
        }

        /**
         * This is a plain informational sheet with a close icon and an OK button that both dismiss
         * it, and it has no dynamic content.
         */
        private fun openBottomSheetWelcomeBonus() {
            val bottomSheetLayout = R.layout.bottom_sheet_welcome_bonus_dark
            val inflater = LayoutInflater.from(context)
            val bottomBinding = BottomSheetWelcomeBonusDarkBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as BottomSheetWelcomeBonusDarkBinding
            val bottomSheetDialog = BottomSheetDialog(context)
            bottomSheetDialog.setContentView(bottomBinding.root)
            bottomBinding.closeImageView.setOnClick {
                bottomSheetDialog.dismiss()
            }
            bottomBinding.okButton.setOnClick {
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.setOnDismissListener {}
            bottomSheetDialog.show()
        }

        /**
         * Both lottery tiers share this one sheet, and only the title, the description and the
         * award list differ. Unlike the other sheets, only the close icon is wired to dismiss
         * here.
         */
        private fun openBottomSheetLottery(
            title: String,
            description: String,
            lotteryList: List<ProductAwardModel>
        ) {
            val bottomSheetLayout = R.layout.bottom_sheet_lottery_dark
            val inflater = LayoutInflater.from(context)
            val bottomBinding = BottomSheetLotteryDarkBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as BottomSheetLotteryDarkBinding
            val bottomSheetDialog = BottomSheetDialog(context)
            bottomSheetDialog.setContentView(bottomBinding.root)
            bottomBinding.closeImageView.setOnClick {
                bottomSheetDialog.dismiss()
            }
            bottomBinding.titleTextView.text = title
            // An empty description string just leaves the description view blank.
            bottomBinding.descriptionTextView.text = description

            // A new nested adapter is built from the given award list each time the sheet opens.
            // An empty list shows an empty grid.
            with(bottomBinding.lotteryRecyclerView) {
                // With two columns, five awards fill three rows, and the last row holds a single
                // cell.
                layoutManager = GridLayoutManager(context, 2)
                adapter = RVBenefitLotteryDarkAdapter(lotteryList)
            }
            bottomSheetDialog.setOnDismissListener {}
            bottomSheetDialog.show()
        }
    }
}
