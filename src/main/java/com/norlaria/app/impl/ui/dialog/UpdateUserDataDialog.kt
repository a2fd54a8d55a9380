/*
 * Shows a dialog asking the user to update their data. Close only dismisses it, while OK dismisses
 * it and then opens the update-user-data screen through NavigationActivity. onViewCreated wires
 * both buttons on the binding from getViewBinding.
 */
package com.norlaria.app.impl.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norlaria.app.databinding.DialogUpdateUserDataBinding
import com.norlaria.base.ui.dialogs.BaseDialogFragment
import com.norlaria.base.ui.navigator.NavigationActivity

class UpdateUserDataDialog : BaseDialogFragment<DialogUpdateUserDataBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUpdateUserDataBinding {
        // Passing false leaves attaching the root view to the fragment framework.
        return DialogUpdateUserDataBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)
            btnClose.setOnClickListener {
                dismiss()
            }

            btnOk.setOnClickListener {
                dismiss()
                NavigationActivity.gotoUpdateUserData(requireContext())
            }
        }
    }
}
