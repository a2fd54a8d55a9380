/*
 * Shows a simple alert built from public fields that the caller sets after newInstance and before
 * the view is created, because onViewCreated reads them only once. The title row appears only for
 * a non-empty title, and a null or blank btnText falls back to the accept string. Both buttons
 * dismiss the dialog, and OK first runs the optional callback.
 */
package com.norlaria.base.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norlaria.base.R
import com.norlaria.base.databinding.DialogAlertBinding

class AlertDialogFragment : BaseDialogFragment<DialogAlertBinding>() {

    var title: String = ""
    var message: String = ""
    var isVisibleCancelBtn: Boolean = true
    var btnText: String? = null
    var onClickBtnOk: (() -> Unit)? = null

    companion object {
        fun newInstance(): AlertDialogFragment {
            return AlertDialogFragment()
        }

        private const val KEY_TITLE = "alert_title"
        private const val KEY_MESSAGE = "alert_message"
        private const val KEY_VISIBLE_CANCEL = "alert_visible_cancel"
        private const val KEY_BTN_TEXT = "alert_btn_text"
    }

    override fun onSaveInstanceState(outState: android.os.Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TITLE, title)
        outState.putString(KEY_MESSAGE, message)
        outState.putBoolean(KEY_VISIBLE_CANCEL, isVisibleCancelBtn)
        outState.putString(KEY_BTN_TEXT, btnText)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAlertBinding {
        return DialogAlertBinding.inflate(inflater, container, false)
    }

    /**
     * The callback runs before dismiss. With no callback set, OK only closes the dialog.
     */
    private fun onClickBtnOk() {
        binding.btnOk.setOnClickListener {
            onClickBtnOk?.invoke()
            dismiss()
        }
    }

    private fun onClickBtnCancel() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            title = it.getString(KEY_TITLE, title)
            message = it.getString(KEY_MESSAGE, message)
            isVisibleCancelBtn = it.getBoolean(KEY_VISIBLE_CANCEL, isVisibleCancelBtn)
            btnText = it.getString(KEY_BTN_TEXT, btnText)
        }
        // The title is hidden first so that an empty title leaves no blank row. Only the branch
        // below makes it visible again.
        binding.tvTitle.visibility = android.view.View.GONE
        binding.tvMessage.text = message
        if (title != "") {
            binding.tvTitle.text = title
            binding.tvTitle.visibility = android.view.View.VISIBLE
        }
        binding.btnOk.text =
            if (btnText.isNullOrBlank()) getString(R.string.accept) else btnText
        // When isVisibleCancelBtn is false, the cancel button is removed from the layout rather
        // than just hidden, so OK is the only way out through a button.
        binding.btnCancel.visibility =
            if (isVisibleCancelBtn) android.view.View.VISIBLE else android.view.View.GONE

        onClickBtnOk()
        onClickBtnCancel()
    }
}
