/*
 * Shows a full-height, non-draggable bottom sheet with an error title and description, and runs an
 * optional callback when it is closed. onCreateDialog configures the sheet's behaviour once the
 * dialog is shown, onCreateView inflates the binding, and onViewCreated fills in the texts and
 * wires both buttons to dismiss the sheet and then call the listener.
 */
package com.norlaria.courses.impl.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlaria.base.R
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.courses.databinding.BottomSheetErrorTakeExamBinding

class ErrorTakeExamBottomSheetDialog(private val title: String = String.EMPTY, private val description: String = String.EMPTY, private val listener: (() -> Unit)? = null) : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding:BottomSheetErrorTakeExamBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the constructor's values and callbacks: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.NorlariaTheme)
        // The bottom sheet view can be looked up only after the dialog is shown, so its behaviour
        // is configured in this listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Dragging is turned off so the sheet cannot be swiped away.
                behavior.isDraggable = false
                setupFullHeight(bottomSheet)
                // Expanding after the height is set to MATCH_PARENT makes the sheet open at full
                // height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetErrorTakeExamBinding.inflate(inflater,container,false)
        return binding.root
    }







    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textView.text = title
        binding.textView2.text = description
        // Both the close icon and the main button dismiss first and then invoke the listener,
        // which may be null.
        binding.imageButton.setOnClickListener {
            this.dismiss()
            listener?.invoke()

        }
        binding.materialButton.setOnClickListener {
            this.dismiss()
            listener?.invoke()

        }


    }


    companion object {
        fun newInstance(
            title: String,
            description: String,
            listener: (() -> Unit)? = null
        ) = ErrorTakeExamBottomSheetDialog(title, description,listener)
    }
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams

    }



}
