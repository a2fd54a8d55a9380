/*
 * Shows a giveaway reminder dialog whose title and ranking lines embed the day count and ranking
 * position passed to the constructor, each highlighted in its own colour. The close button, the OK
 * button and the rules link all run the optional dismiss callback before dismissing. The rules
 * link then opens the rules screen.
 */
package com.norlaria.app.impl.ui

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norlaria.app.databinding.DialogGiveawayReminderBinding
import com.norlaria.base.R
import com.norlaria.base.ui.dialogs.BaseDialogFragment
import com.norlaria.base.ui.extensions.color
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.navigator.NavigationActivity

/**
 * The texts are built only from these constructor values. When onDismissListener is null, every
 * button simply dismisses.
 */
class GiveawayReminderDialogFragment(
    private val remainingDays: Int = 0,
    private val myPositionAtRanking: Int = 0,
    private val onDismissListener: (() -> Unit)? = null
) : BaseDialogFragment<DialogGiveawayReminderBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the constructor's values and callbacks: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogGiveawayReminderBinding {
        return DialogGiveawayReminderBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The color extension receives the substring to tint, built from the same value as the
        // title. With remainingDays = 3 it is "3 días", which appears inside "¡Faltan 3 días para
        // el sorteo!" and is coloured with colorPrimary.
        binding.tvTitle.text = SpannableString("¡Faltan $remainingDays días para el sorteo!")
            .color(
                requireContext().getColorCompat(R.color.colorPrimary),
                "$remainingDays días"
            )

        // The highlighted substring is built the same way. With myPositionAtRanking = 5 it is "TOP
        // 5", coloured with button_purple inside the first sentence.
        binding.tvRanking.text =
            SpannableString("Estás en el TOP $myPositionAtRanking en el ranking de puntos.\n¡A darle con todo estos últimos días!")
                .color(
                    requireContext().getColorCompat(R.color.button_purple),
                    "TOP $myPositionAtRanking"
                )

        binding.btnClose.setOnClickListener {
            onDismissListener?.invoke()
            dismiss()
        }

        binding.btnOk.setOnClickListener {
            onDismissListener?.invoke()
            dismiss()
        }

        // The order is callback, then dismiss, then opening the rules screen with the context
        // returned by requireContext().
        binding.tvRules.setOnClickListener {
            onDismissListener?.invoke()
            dismiss()
            NavigationActivity.goToRules(requireContext())
        }
    }
}
