/*
 * Shows a full-height bottom sheet that loads specializations from SpecializationsViewModel and
 * lists them as radio buttons, with a search field for long lists. The title, the starting
 * position and the result callback come in through the constructor. Loading, success and error
 * states arrive through one LiveData and are handled in observerSpecializations. When the sheet is
 * dismissed or cancelled, the checked radio button is mapped back to its model, and the model and
 * its list index are passed to itemSelected.
 */
package com.norlaria.video.impl.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlaria.base.R
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.visible
import com.norlaria.video.databinding.BottomSheetSelectAdvertisingSpecializationBinding
import com.norlaria.video.impl.viewmodel.SpecializationsViewModel
import com.norlaria.video.impl.viewmodel.model.SpecializationModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectAdvertisingSpecializationBottomSheetDialog(
    private val title: String = "",
    private var itemSelectedPosition: Int = 0,
    private val itemSelected: (SpecializationModel, Int) -> Unit = { _, _ -> }
) : BottomSheetDialogFragment() {

    companion object {

        fun newInstance(
            title: String,
            itemSelectedPosition: Int,
            itemSelected: (SpecializationModel, Int) -> Unit
        ): SelectAdvertisingSpecializationBottomSheetDialog {
            return SelectAdvertisingSpecializationBottomSheetDialog(
                title = title,
                itemSelectedPosition = itemSelectedPosition,
                itemSelected = itemSelected
            )
        }
    }

    private lateinit var binding: BottomSheetSelectAdvertisingSpecializationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the constructor's values and callbacks: close it.
        if (savedInstanceState != null) dismiss()
    }

    // Utilização do ViewModel com Koin
    private val viewModel: SpecializationsViewModel by viewModel()
    /**
     * Stays empty until a Success result arrives. Until then, onDismiss and onCancel find no match
     * and never call itemSelected.
     */
    private var radioButtonsList = listOf<SpecializationModel>()

    private var selectionDelivered = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.NorlariaTheme)

        // The design_bottom_sheet view is looked up only once the dialog is showing, because that
        // is when the sheet container can be found. If it is not found, the sheet keeps its
        // default height and state.
        dialog.setOnShowListener { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // With dragging turned off, the sheet cannot be swiped closed, so the close icon
                // and cancel are the ways to leave it.
                behavior.isDraggable = false
                // Força altura total
                setupFullHeight(it)
                // Estado já expandido
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSelectAdvertisingSpecializationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTextView.text = title


        binding.closeImageView.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The observer is registered before getSpecializations() is called, so the result of that
        // call reaches observerSpecializations.
        viewModel.getSpecializations.observe(this) {
            observerSpecializations(it)
        }

        viewModel.getSpecializations()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This match works only if the checked radio button's view id equals a model's id. If
        // nothing is checked or no id matches, indexOfFirst returns -1 and the callback is
        // skipped.
        val index = radioButtonsList.indexOfFirst {
            it.id == binding.radioGroup.getCheckedRadioButtonId()
        }
        if (index >= 0 && !selectionDelivered) {
            selectionDelivered = true
            val model =
                radioButtonsList[index]
            itemSelected.invoke(model, index)
        }

        dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Same lookup as in onDismiss. A checked item is reported with its position in the full
        // list, not in any search result.
        val index = radioButtonsList.indexOfFirst {
            it.id == binding.radioGroup.getCheckedRadioButtonId()
        }

        if (index >= 0 && !selectionDelivered) {
            selectionDelivered = true
            val model =
                radioButtonsList[index]
            itemSelected.invoke(model, index)
        }

        dismissAllowingStateLoss()
    }

    private fun observerSpecializations(result: ResultViewState<out List<SpecializationModel>>) {

        when (result) {
            is ResultViewState.Loading -> {
                // The show flag from Loading decides whether the progress loader is visible or
                // gone.
                if (result.show) binding.advertisingProgressLoader.visible()
                else binding.advertisingProgressLoader.gone()
            }

            is ResultViewState.Success -> {

                radioButtonsList = result.data

                // The search field is only ever made visible here, never hidden. With 20 items it
                // appears; with 19 it keeps whatever visibility the layout gives it.
                if (radioButtonsList.size >= 20) {
                    binding.searchTextInputLayout.visible()
                }

                if (!radioButtonsList.isNullOrEmpty()) {

                    // Each model becomes a Triple of id, name and isChecked. The item at
                    // itemSelectedPosition is preselected by its id, so position 2 preselects the
                    // third model's id.
                    binding.radioGroup.makeList(
                        items = radioButtonsList
                            .map { it -> Triple(it.id, it.name, it.isChecked) }
                            .toMutableList(),
                        checkedId = radioButtonsList[itemSelectedPosition.orZero()].id
                    )

                    binding.searchTextInputLayout.editText?.addTextChangedListener(object :
                        TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            val str = s.toString().trim()
                            // Searching starts at three characters after trimming. For example,
                            // "car" calls findRadioButton, while "ca" does nothing. Spaces alone
                            // trim to an empty string.
                            if (str.count() > 2) {
                                binding.radioGroup.findRadioButton(str)
                            }

                            // Clearing the field calls retrievePrincipal, which handles the
                            // empty-query case. One or two characters change nothing.
                            if (str.isEmpty()) binding.radioGroup.retrievePrincipal()
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    })
                }
            }

            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError);
            }

            else -> {}
        }
    }

    // Função para forçar a altura total do BottomSheet
    private fun setupFullHeight(bottomSheet: View) {
        // MATCH_PARENT on the sheet's own layout params makes the expanded sheet fill the
        // available height instead of wrapping its content.
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
}
