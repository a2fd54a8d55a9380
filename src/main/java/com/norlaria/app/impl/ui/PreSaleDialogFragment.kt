/*
 * Shows a pre-sale dialog with two buttons. The close button only dismisses, and the OK button
 * opens a course landing page.
 */
package com.norlaria.app.impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norlaria.app.databinding.DialogPreSaleBinding
import com.norlaria.base.ui.dialogs.BaseDialogFragment
import com.norlaria.base.ui.navigator.NavigationActivity

class PreSaleDialogFragment : BaseDialogFragment<DialogPreSaleBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPreSaleBinding {
        return DialogPreSaleBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The course is chosen by a fixed slug. This handler does not call dismiss(), so opening
        // the landing page does not close the dialog by itself.
        binding.btnOk.setOnClickListener {
            NavigationActivity.goToLandingCourse(
                requireContext(),
                "dejate-de-huevadas"
            )
        }
    }
}
