/*
 * Wraps the platform date picker in a DialogFragment so it can be shown through the fragment
 * manager. The date listener and the optional cancel callback are passed in only through
 * newInstance. The picker opens on dateInit, which defaults to the current moment. updateDateInit
 * must be called before the dialog is created, because onCreateDialog reads dateInit just once.
 */
package com.norlaria.base.ui.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import com.norlaria.base.R
import java.util.Calendar

class DatePickerDialogFragment : DialogFragment() {
    private var listener: DatePickerDialog.OnDateSetListener? = null
    private var cancelListener: (() -> Unit)? = null
    /**
     * This is read only in onCreateDialog. Passing null to updateDateInit keeps the current value.
     */
    private var dateInit = Calendar.getInstance()

    companion object {
        fun newInstance(
            listener: DatePickerDialog.OnDateSetListener,
            listenerCancel: (() -> Unit)? = null,
        ): DatePickerDialogFragment {
            val dialogFragment = DatePickerDialogFragment()
            dialogFragment.listener = listener
            dialogFragment.cancelListener = listenerCancel
            return dialogFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the listeners newInstance gave: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Log.d("CREATEDIALOG", "CREATELDIALOG")

        val year = dateInit.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, and DatePickerDialog expects the same zero-based month, so
        // the value is passed on unchanged.
        val month = dateInit.get(Calendar.MONTH)
        val day = dateInit.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerTheme,
            listener,
            year,
            month,
            day
        )
        // This replaces the negative button so that tapping it runs cancelListener, if one was
        // given.
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            "CANCEL"
        ) { _, which ->
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                Log.d("CANCEL", "CANCEL")
                cancelListener?.invoke()
            }
        }
        return dialog
    }

    fun updateDateInit(calendar: Calendar?) {
        calendar?.let { dateInit = it }
    }

}
