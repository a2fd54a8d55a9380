/*
 * Shows a list of benefit rows, where part of each row's text is a bold, underlined, tappable link
 * whose action depends on the benefit type: it calls a caller callback or opens a bottom sheet for
 * the booster, the welcome bonus or a lottery. The lottery titles' date texts and prize lists live
 * in adapter fields that the view holder reads only when a link is tapped, so updating them needs
 * no rebind. Only addAll notifies the RecyclerView; the update and add lottery methods just store
 * values for later taps.
 */
package com.norlaria.awards.impl.ui.adapters

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norlaria.awards.R
import com.norlaria.awards.databinding.BottomSheetBoosterPointsBinding
import com.norlaria.awards.databinding.BottomSheetLotteryBinding
import com.norlaria.awards.databinding.BottomSheetWelcomeBonusBinding
import com.norlaria.awards.databinding.ItemBenefitsBinding
import com.norlaria.awards.impl.viewmodel.model.BenefitType
import com.norlaria.awards.impl.viewmodel.model.BenefitsModel
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.bold
import com.norlaria.base.ui.extensions.clickable
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.underline

/**
 * The list passed in is kept and changed in place by addAll, so a caller that supplies its own
 * list sees it cleared and refilled. The lottery strings default to empty, so a sheet opened
 * before any update shows an empty description.
 */
class RVBenefitsAdapter(
    private val list: MutableList<BenefitsModel> = mutableListOf(),
    private val seeRules: () -> Unit,
    private val onClickCourses: ((BenefitType) -> Unit)? = null,
    private var freeLotteryList: List<ProductAwardModel> = mutableListOf(),
    private var premiumLotteryList: List<ProductAwardModel> = mutableListOf(),
    var freeLottery: String = String.EMPTY,
    var premiumLottery: String = String.EMPTY
) : RecyclerView.Adapter<RVBenefitsAdapter.BenefitsVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitsVH {
        return BenefitsVH(parent.inflate(R.layout.item_benefits))
    }

    override fun onBindViewHolder(holder: BenefitsVH, position: Int) {
        // Positions range from zero to list.size minus one, as reported by getItemCount, so the
        // index is always within bounds.
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Clears the stored list and copies in the new items, so the result is a full replacement and
     * never an append. notifyDataSetChanged then redraws every row.
     */
    fun addAll(list: List<BenefitsModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * No notify is needed because the stored text is read only when a lottery link is tapped, not
     * when a row is bound.
     */
    fun updateFreeLotteryDate(benefitDateLiveText: String) {
        this.freeLottery = benefitDateLiveText
    }

    fun updatePremiumLotteryDate(benefitDateLiveText: String) {
        this.premiumLottery = benefitDateLiveText
    }

    /**
     * toMutableList makes a copy, so later changes to the caller's list do not reach sheets opened
     * afterwards.
     */
    fun addFreeLotteryList(listLottery: List<ProductAwardModel>) {
        this.freeLotteryList = listLottery.toMutableList()
    }

    fun addPremiumLotteryList(listLottery: List<ProductAwardModel>) {
        this.premiumLotteryList = listLottery.toMutableList()
    }


    /**
     * It is inner so the click lambdas can read the adapter's callbacks and current lottery fields
     * at tap time.
     */
    inner class BenefitsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemBenefitsBinding.bind(itemView)
        private val context = itemView.context

        fun bindView(model: BenefitsModel) {
            this.binding.run {
                // bold and underline both receive the two link substrings. The first link's action
                // depends on benefitType, while the second link always opens the free lottery
                // sheet.
                val text = SpannableString(model.nameBenefit)
                    .bold(model.nameBenefitUnderlined, model.nameBenefitUnderlined2)
                    .underline(model.nameBenefitUnderlined, model.nameBenefitUnderlined2)
                    .clickable(
                        Pair(model.nameBenefitUnderlined, {
                            // COURSES only hands the type to onClickCourses; if that callback is
                            // null, tapping does nothing. Types not listed fall into the empty
                            // else branch and have no action.
                            when (model.benefitType) {
                                BenefitType.COURSES -> {
                                    onClickCourses?.invoke(model.benefitType)
                                }
                                BenefitType.BOOSTER_X3 -> {
                                    openBottomSheetBoosterX3()
                                }
                                BenefitType.WELCOME_BONUS -> {
                                    openBottomSheetWelcomeBonus()
                                }
                                BenefitType.FREE_LOTTERY -> {
                                    openBottomSheetLottery(
                                        "Sorteo gratuito",
                                        freeLottery,
                                        freeLotteryList
                                    )
                                }
                                BenefitType.PREMIUM_LOTTERY -> {
                                    openBottomSheetLottery(
                                        "Sorteo Premium",
                                        premiumLottery,
                                        premiumLotteryList
                                    )
                                }
                                else -> {}
                            }

                        }),
                        Pair(model.nameBenefitUnderlined2, {
                            // This ignores benefitType, so any row with a second link opens the
                            // free lottery sheet with the current freeLottery text and list.
                            openBottomSheetLottery(
                                "Sorteo gratuito",
                                freeLottery,
                                freeLotteryList
                            )

                        })
                    )
                // Without LinkMovementMethod the TextView does not send taps to clickable spans,
                // and none of the link actions would run.
                this.benefitTextView.movementMethod = LinkMovementMethod.getInstance()
                this.benefitTextView.text = text

            }
        }

        /**
         * A new dialog and binding are built on every tap; nothing is cached, so each tap opens a
         * fresh sheet.
         */
        private fun openBottomSheetBoosterX3() {
            val bottomSheetDialog = BottomSheetDialog(context)
            val binding = BottomSheetBoosterPointsBinding.inflate(LayoutInflater.from(context))

            bottomSheetDialog.setContentView(binding.root)
            binding.run {
                closeImageView.setOnClick {

                    bottomSheetDialog.dismiss()
                }

                okButton.setOnClick {
                    bottomSheetDialog.dismiss()
                }

                // The "Ver reglas" link dismisses the sheet before calling seeRules, so the sheet
                // is already closing when the rules action runs.
                val text = SpannableString("A más puntos más posibilidades de ganar. Ver reglas")
                    .bold("Ver reglas")
                    .clickable(
                        context.getColorCompat(com.norlaria.base.R.color.colorPrimary),
                        false,
                        arrayOf("Ver reglas")
                    ) {
                            bottomSheetDialog.dismiss()
                            seeRules()
                        }

                this.infoTextView.movementMethod = LinkMovementMethod.getInstance()
                this.infoTextView.text = text

            }

            bottomSheetDialog.setOnDismissListener {

            }
            bottomSheetDialog.show()
        }

        private fun openBottomSheetWelcomeBonus() {
            val bottomSheetDialog = BottomSheetDialog(context)
            val binding = BottomSheetWelcomeBonusBinding.inflate(LayoutInflater.from(context))

            bottomSheetDialog.setContentView(binding.root)
            binding.run {
                closeImageView.setOnClick { bottomSheetDialog.dismiss() }

                okButton.setOnClick { bottomSheetDialog.dismiss() }

            }

            bottomSheetDialog.setOnDismissListener {
            }
            bottomSheetDialog.show()
        }

        /**
         * The description is the date text stored by the update methods. The prizes go into a
         * fresh RVBenefitLotteryAdapter built from the list passed in at tap time.
         */
        private fun openBottomSheetLottery(
            title: String,
            description: String,
            lotteryList: List<ProductAwardModel>,
        ) {
            val bottomSheetDialog = BottomSheetDialog(context)
            val binding = BottomSheetLotteryBinding.inflate(LayoutInflater.from(context))

            bottomSheetDialog.setContentView(binding.root)
            binding.run {
                closeImageView.setOnClick { bottomSheetDialog.dismiss() }
                titleTextView.text = title
                descriptionTextView.text = description
                // A span count of 2 lays the prizes out two per row; for example, 5 prizes fill 3
                // rows, and the last row holds one item.
                this.lotteryRecyclerView.layoutManager =
                    GridLayoutManager(this.lotteryRecyclerView.context, 2)
                this.lotteryRecyclerView.adapter = RVBenefitLotteryAdapter(lotteryList.toMutableList())
            }

            bottomSheetDialog.setOnDismissListener {
            }
            bottomSheetDialog.show()
        }
    }
}
