/*
 * Shows a dialog that asks the user to confirm a report. OK shows a long toast acknowledging the
 * report and then dismisses the dialog, while Cancel only dismisses it.
 */
package com.norlaria.profile.impl.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.norlaria.base.ui.dialogs.BaseDialogFragment
import com.norlaria.profile.databinding.DialogFragmentReportUserBinding

class ReportUserDialogFragment : BaseDialogFragment<DialogFragmentReportUserBinding>() {
    companion object {
        fun newInstance() = ReportUserDialogFragment()
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogFragmentReportUserBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)

        binding.btnOk.setOnClickListener {
            // The toast uses the activity as its context, so it stays on screen after dismiss()
            // closes the dialog on the next line.
            Toast.makeText(
                requireActivity(),
                "Recibimos tu reporte",
                Toast.LENGTH_LONG
            ).show()
            dismiss()
        }

        binding.btnCancel.setOnClickListener { dismiss() }

    }

}
